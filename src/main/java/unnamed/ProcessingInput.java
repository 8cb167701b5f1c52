package unnamed;

import java.util.List;

/** CameraX's ProcessingNode.In: the edges that carry captured images and errors to processing. */
public final class ProcessingInput {
    public final Edge edge;
    public final Edge errorEdge;
    public final int inputFormat;
    public final List outputFormats;

    public ProcessingInput(Edge edge, Edge errorEdge, int inputFormat, List outputFormats) {
        this.edge = edge;
        this.errorEdge = errorEdge;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
    }
}
