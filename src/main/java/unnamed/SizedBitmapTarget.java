/*
 * Image-load target that requests a fixed size of Integer.MIN_VALUE by Integer.MIN_VALUE. When a
 * bitmap arrives, it keeps the bitmap and posts itself to a Handler at a set time, so the handler
 * thread can read the bitmap from the target. The loader stores and reads back its request through
 * setRequest and getRequest. Clearing the load drops the bitmap. Start, stop, destroy and
 * load-started events do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

public final class SizedBitmapTarget implements LoadTarget {
    public final Handler handler;
    public final int what;
    public final int width;
    public final int height;
    public Bitmap resource;
    /**
     * Absolute delivery time, on the uptime clock that Handler.sendMessageAtTime uses.
     */
    public final long targetTimeMillis;
    public LoadRequest request;

    public SizedBitmapTarget(Handler handler, int i, long j) {
        if (!SizeChecks.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            Failures.invalidArgument("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
            throw null;
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.what = i;
        this.targetTimeMillis = j;
    }

    @Override
    public final LoadRequest getRequest() {
        return this.request;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void setRequest(LoadRequest loadRequest) {
        this.request = loadRequest;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void getSize(SizeCallback sizeCallback) {
        sizeCallback.onSizeReady(this.width, this.height);
    }

    @Override
    public final void onResourceReady(Object obj) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        // Sends message code 1 with this target as obj; the resource field is set first, so the
        // bitmap is in place before the message can be handled.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTimeMillis);
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared() {
        // Drops the bitmap reference so the target does not hold it after the loader clears the
        // load.
        this.resource = null;
    }
}
