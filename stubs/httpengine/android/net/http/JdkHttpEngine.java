package android.net.http;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandlerFactory;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the platform's HttpEngine (Cronet) on the Robolectric host: its requests
 * (JdkUrlRequest) do their blocking network work on threads of this engine, as Cronet's own
 * network thread does, and never on the app's executor.
 */
public final class JdkHttpEngine extends HttpEngine {
    private final ExecutorService network = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "HttpEngine");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public UrlRequest.Builder newUrlRequestBuilder(String url, Executor executor, UrlRequest.Callback callback) {
        return new JdkUrlRequest.Builder(url, network, executor, callback);
    }

    @Override
    public void shutdown() {
        network.shutdown();
    }

    // Not called by the app.
    @Override public URLConnection openConnection(URL url) { throw new UnsupportedOperationException(); }
    @Override public URLStreamHandlerFactory createUrlStreamHandlerFactory() { throw new UnsupportedOperationException(); }
    @Override public BidirectionalStream.Builder newBidirectionalStreamBuilder(String url, Executor executor,
            BidirectionalStream.Callback callback) { throw new UnsupportedOperationException(); }
}
