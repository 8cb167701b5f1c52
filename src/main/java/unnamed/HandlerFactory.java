/*
 * Builds Android Handlers whose messages are asynchronous, choosing how by API level. At class
 * load it tries to wrap such a handler for the main looper, keeping null if that throws.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class HandlerFactory {
    private static volatile Choreographer choreographer;

    static {
        Object next;
        try {
            next = new HandlerContext(createHandler(Looper.getMainLooper()), false);
        } catch (Throwable th) {
            next = new ResultFailure(th);
        }
        HandlerContext mainDispatcher = (HandlerContext) (next instanceof ResultFailure ? null : next);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later, the public createAsync factory is called through
                // reflection.
                return (Handler) Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            }
            try {
                // On older releases it looks up the constructor that takes an async flag and
                // passes true; if that constructor is absent, it falls back to a plain synchronous
                // Handler.
                Constructor declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                return (Handler) declaredConstructor.newInstance(looper, null, Boolean.TRUE);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only gives the compiler an exit path, and
            // any reflection failure leaves unchecked.
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
