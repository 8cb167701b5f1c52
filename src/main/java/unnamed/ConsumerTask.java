package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * A ValueConsumer whose kind code picks one cleanup or update action on the target and argument
 * captured at construction, while every branch ignores the accepted value itself. Kind 0 releases
 * a surface and its texture, kinds 1 and 2 close a surface output and release the GL surface
 * mapped to it, and any other kind pushes a freshly built layout result for an activity.
 */
public final class ConsumerTask implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ConsumerTask(Object target, int kind, Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Surface surface = (Surface) target;
                SurfaceTexture texture = (SurfaceTexture) argument;
                surface.release();
                texture.release();
                break;
            }

            case 1: {
                RendererPipeline pipeline = (RendererPipeline) target;
                SurfaceOutput output = (SurfaceOutput) argument;
                output.close();
                // remove returns the surface mapped to this output; null means it was never
                // registered or was already removed, and then no GL release is attempted.
                Surface surface = (Surface) pipeline.surfaces.remove(output);
                if (surface != null) {
                    GlRenderer host = pipeline.renderer;
                    // Release requires the renderer to be initialized and the caller to be on its
                    // GL thread, and these checks enforce both before the surface is freed.
                    GlChecks.checkInitState(host.initState, true);
                    GlChecks.checkGlThread(host.glThread);
                    host.release(surface, true);
                }
                break;
            }
            case 2: {
                ProcessorPipeline pipeline = (ProcessorPipeline) target;
                SurfaceOutput output = (SurfaceOutput) argument;
                output.close();
                Surface surface = (Surface) pipeline.surfaces.remove(output);
                if (surface != null) {
                    GlRenderer host = pipeline.stage;
                    GlChecks.checkInitState(host.initState, true);
                    GlChecks.checkGlThread(host.glThread);
                    host.release(surface, true);
                }
                break;
            }
            default: {
                ActivityHolder holder = (ActivityHolder) target;
                Activity activity = (Activity) argument;
                LayoutInfoListener resultHolder = holder.resultHolder;
                // With no listener attached, nothing is computed, and createResult is not even
                // called.
                if (resultHolder != null) {
                    resultHolder.apply(activity, holder.createResult(activity));
                }
                break;
            }
        }
    }
}
