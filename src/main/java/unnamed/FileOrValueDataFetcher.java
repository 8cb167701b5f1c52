/*
 * Hands data to a DataCallback in one of two modes set by type: mode 0 reads the model, a File,
 * into a ByteBuffer, and any other mode passes the model itself through. getTargetClass names the
 * matching result class, and every mode reports a LOCAL request.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileOrValueDataFetcher implements CallHandle {
    // 0 reads a ByteBuffer from a File, any other value hands the model back as is.
    public final int type;
    public final Object model;

    public FileOrValueDataFetcher(int i, Object obj) {
        this.type = i;
        this.model = obj;
    }

    private final void cleanupByteBuffer() {
    }

    private final void cancelByteBuffer() {
    }

    private final void cleanupValue() {
    }

    private final void cancelValue() {
    }

    @Override
    public final Class getTargetClass() {
        int i = this.type;
        Object obj = this.model;
        switch (i) {
            case 0:
                return ByteBuffer.class;
            default:
                // The model's runtime class is the result type, so a null model throws
                // NullPointerException here.
                return obj.getClass();
        }
    }

    @Override
    public final void execute() {
        int i = this.type;
    }

    @Override
    public final void enqueue(CallOptions loadPriority, DataCallback dataCallback) {
        int i = this.type;
        Object obj = this.model;
        switch (i) {
            case 0:
                try {
                    // A model that is not a File throws ClassCastException here, which the
                    // IOException handler does not catch.
                    dataCallback.onSuccess(ByteBuffers.fromFile((File) obj));
                    return;
                } catch (IOException e) {
                    // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                    // enabled for this tag; the callback gets the error either way.
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    dataCallback.onError(e);
                    return;
                }
            default:
                dataCallback.onSuccess(obj);
                return;
        }
    }

    @Override
    public final void cancel() {
        int i = this.type;
    }

    @Override
    public final CallRequest getRequest() {
        int i = this.type;
        switch (i) {
            case 0:
                return CallRequest.LOCAL;
            default:
                return CallRequest.LOCAL;
        }
    }
}
