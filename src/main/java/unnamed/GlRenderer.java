package unnamed;

import android.view.Surface;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CameraX's OpenGlRenderer as its surface processors drive it: set up once on its GL thread, with
 * the input format its shader program is built for and the output surfaces it draws to. There is
 * no GL device here, so it keeps that state without drawing.
 */
public final class GlRenderer {
    public final AtomicBoolean initState = new AtomicBoolean(false);
    public Thread glThread;
    public RendererConfig config;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public int textureId = -1;
    public int programTextureId = -1;
    public final HashMap outputSurfaces = new HashMap();

    public void configure(RendererConfig config) {
        GlChecks.checkInitState(initState, false);
        this.config = config;
        this.glThread = Thread.currentThread();
        this.textureId = 0;
        initState.set(true);
    }

    // The program follows the input format; it is rebuilt for the given texture.
    public void updateProgram(int textureId) {
        programTextureId = textureId;
    }

    public void release(Surface surface, boolean unregister) {
        Object removed = outputSurfaces.remove(surface);
        if (unregister && removed == null) {
            Log2.debug("OpenGlRenderer", "Surface was not registered: " + surface);
        }
    }
}
