/*
 * Runnable that serves one image request through ImageLoader, picking the loader by scheme. It
 * then posts the outcome to the main looper in a ResultPoster together with the callback. The
 * fields hold the request exactly as passed, and run only reads them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoadTask implements Runnable {
    public final ImageLoader owner;
    public final String scheme;
    public final Map arguments;
    public final String uri;
    public final HashMap headers;
    public final int requestWidth;
    public final int requestHeight;
    public final int sampleSize;
    public final int rotation;
    public final int quality;
    public final MethodResult callback;

    public ImageLoadTask(ImageLoader owner, String scheme, Map arguments, String uri, HashMap headers, int requestWidth, int requestHeight, int sampleSize, int rotation, int quality, MethodResult callback) {
        this.owner = owner;
        this.scheme = scheme;
        this.arguments = arguments;
        this.uri = uri;
        this.headers = headers;
        this.requestWidth = requestWidth;
        this.requestHeight = requestHeight;
        this.sampleSize = sampleSize;
        this.rotation = rotation;
        this.quality = quality;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Serializable result = null;
        boolean success = false;
        Exception exc;
        String scheme = this.scheme;
        // A null scheme throws inside the try, so it reaches the callback as an exception with
        // success false.
        try {
            if (scheme.equals("file")) {
                // The file path comes from the "path" entry of arguments; uri and headers are
                // passed along with it.
                result = ImageLoader.loadFile(this.owner, this.uri, this.headers, (String) this.arguments.get("path"), this.requestWidth, this.requestHeight, this.sampleSize, this.rotation, this.quality);
                success = true;
            } else if (scheme.equals("data")) {
                result = ImageLoader.loadData(this.uri, this.headers, this.requestWidth, this.requestHeight, this.sampleSize, this.rotation, this.quality);
                success = true;
            } else {
                // Any other scheme ends with success false, a null result and no exception.
                result = null;
            }
            exc = null;
        } catch (Exception e) {
            exc = e;
        }
        ResultPoster poster = new ResultPoster(success, this.callback, exc, result);
        // Each run creates a new main-looper Handler, so the poster runs on the main thread
        // whichever thread ran this task.
        new Handler(Looper.getMainLooper()).post(poster);
    }
}
