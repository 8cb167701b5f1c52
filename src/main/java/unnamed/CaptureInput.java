/*
 * Describes one capture pipeline's input. The size, input format, output formats, virtual-camera
 * flag and the request and error edges are fixed at construction; the callbacks and the three
 * surfaces are assigned afterwards.
 */
package unnamed;

import android.util.Size;

import java.util.List;

/** CameraX's CaptureNode.In: the reader surfaces and callbacks of one capture pipeline. */
public final class CaptureInput {
    public final Size size;
    public final int inputFormat;
    public final List outputFormats;
    public final boolean virtualCamera;
    public final Edge requestEdge;
    public final Edge errorEdge;
    /**
     * The constructor does not set these five fields, so they stay null until they are assigned,
     * and code reading them must expect null before then.
     */
    public CameraCaptureCallback cameraCaptureCallback;
    public CameraCaptureCallback secondaryCaptureCallback;
    public ImmediateSurface surface;
    public ImmediateSurface secondarySurface;
    public ImmediateSurface extraSurface;

    public CaptureInput(Size size, int inputFormat, List outputFormats, boolean virtualCamera, Edge requestEdge,
            Edge errorEdge) {
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
        this.virtualCamera = virtualCamera;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }
}
