/*
 * Runs one channel operation for a ChannelHandler and answers through its RequestAdapter, choosing
 * the operation by kind. Kind 0 clears caches through the handler's cache owner and completes the
 * reply. Any other kind reads configuration through the handler's ConfigHolder and sends it,
 * turning failures into an error reply. produce returns UnitValue.INSTANCE except when kind 0 runs
 * on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ServiceTask implements SequenceSource {
    public final int kind;
    public final ChannelHandler owner;
    public final RequestAdapter callback;

    public ServiceTask(ChannelHandler owner, RequestAdapter callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object produce() {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        final RequestAdapter reply = this.callback;
        ChannelHandler handler = this.owner;
        switch (i) {
            case 0:
                final CacheOwner cacheOwner = handler.cacheOwner;
                Context context = cacheOwner.context;
                context.getClass();
                com.bumptech.glide.a glide = com.bumptech.glide.a.a(context);
                glide.getClass();
                char[] chars = GlideUtil.HEX_CHAR_ARRAY;
                // A thread with no Looper also counts as background here, because myLooper then
                // returns null.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    glide.X.f.a().clear();
                    cacheOwner.cacheManager().clear(context);
                    reply.complete(1);
                } else {
                    // On the main thread the failure is only reported: the reply is not completed
                    // and produce returns null.
                    Failures.report("You must call this method on a background thread");
                    unitValue = null;
                }
                return unitValue;
            default:
                try {
                    ConfigHolder configHolder = handler.configHolder;
                    Context context2 = handler.context;
                    configHolder.getClass();
                    context2.getClass();
                    // Exceptions from read and from sendResult itself both land in the catch
                    // below.
                    handler.sendResult(reply, ((ConfigReader) configHolder.reader).read(context2));
                } catch (Exception e) {
                    MethodCall methodCall = reply.request;
                    // Example: method "load" failing with "boom" gives "The load method has an
                    // error: boom"; the stack trace text and the call arguments go along as the
                    // error details.
                    String message = "The " + methodCall.method + " method has an error: " + e.getMessage();
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    e.printStackTrace(printWriter);
                    printWriter.flush();
                    String string = stringWriter.toString();
                    string.getClass();
                    reply.error(message, string, methodCall.arguments);
                }
                return unitValue;
        }
    }
}
