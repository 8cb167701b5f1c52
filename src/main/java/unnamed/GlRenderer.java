package unnamed;

import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CameraX's OpenGlRenderer as its surface processors drive it: set up once on its GL thread, with
 * the input format its shader program is built for. There is no GL device here: it registers no
 * output surface and draws nothing.
 */
public final class GlRenderer {
    public final AtomicBoolean initState = new AtomicBoolean(false);
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public int textureId = -1;

    public void configure(RendererConfig config) {
        GlChecks.checkInitState(initState, false);
        this.glThread = Thread.currentThread();
        this.textureId = 0;
        initState.set(true);
    }

    // The program follows the input format; with no GL here there is none to rebuild.
    public void updateProgram(int textureId) {
    }

    public void release(Surface surface, boolean unregister) {
        // No output surface is ever registered here.
        if (unregister) {
            Log2.debug("OpenGlRenderer", "Surface was not registered: " + surface);
        }
    }
}
