package unnamed;

import android.graphics.HardwareBufferRenderer;

import java.util.function.Consumer;

/**
 * The end of an overlay frame's render: a frame that is still the pending one and still matches
 * the overlay's layout becomes the presentable frame; otherwise it is released, and a failed
 * render blocks its layout revision.
 */
public final class RenderCallback implements Consumer<HardwareBufferRenderer.RenderResult> {
    public final SurfaceSession surfaces;
    public final RenderedFrame frame;
    public final CalculatorView overlay;
    public final long revision;

    public RenderCallback(SurfaceSession surfaces, RenderedFrame frame, CalculatorView overlay, long revision) {
        this.surfaces = surfaces;
        this.frame = frame;
        this.overlay = overlay;
        this.revision = revision;
    }

    @Override
    public void accept(HardwareBufferRenderer.RenderResult result) {
        if (surfaces.backTransaction != frame) {
            frame.release();
            return;
        }
        surfaces.backTransaction = null;
        boolean rendered = result.getStatus() == HardwareBufferRenderer.RenderResult.SUCCESS;
        if (surfaces.closed || !rendered || overlay.getLayoutRevision() != revision) {
            frame.release();
            if (!surfaces.closed && !rendered) {
                surfaces.pendingId = revision;
            }
            return;
        }
        frame.fence = result.getFence();
        surfaces.frontTransaction = frame;
        surfaces.owner.invoke();
    }
}
