package unnamed;

import android.graphics.HardwareBufferRenderer;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;

/**
 * One calculator frame drawn into a HardwareBuffer for the privacy overlay layers, for one layout
 * revision of the overlay view. fence is set when rendering finished.
 */
public final class RenderedFrame {
    public final long revision;
    public final Object buffer;
    public final HardwareBufferRenderer renderer;
    public final RenderNode node;
    public Object fence;

    public RenderedFrame(long revision, HardwareBuffer buffer, HardwareBufferRenderer renderer, RenderNode node) {
        this.revision = revision;
        this.buffer = buffer;
        this.renderer = renderer;
        this.node = node;
    }

    public void release() {
        SyncFence syncFence = (SyncFence) fence;
        if (syncFence != null) {
            syncFence.close();
        }
        fence = null;
        renderer.close();
        ((HardwareBuffer) buffer).close();
        node.discardDisplayList();
    }
}
