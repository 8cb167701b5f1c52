package android.net.http;

import android.net.Network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Stands in for the platform HttpEngine's (Cronet's) UrlRequest on the Robolectric host: the JDK's
 * HttpsURLConnection, on the JVM's default trust store, does the request on the engine's network
 * threads, and each callback runs on the executor that the app gave. As Cronet does, it follows a
 * redirect only when followRedirect is called, hands a gzip or deflate body on decoded, and gives
 * one last callback (succeeded, failed or canceled) with none after it. It sits in android.net.http
 * because UrlRequest's and its Builder's constructors are package-private.
 */
public final class JdkUrlRequest extends UrlRequest {
    private final Builder builder;
    private String url;
    private HttpURLConnection connection;
    private InputStream body;
    private ResponseInfo info;
    private String redirect;
    private volatile boolean done;

    JdkUrlRequest(Builder builder) {
        this.builder = builder;
        this.url = builder.url;
    }

    /** A callback step, which may throw as Cronet's callbacks may. */
    private interface Step {
        void run() throws Exception;
    }

    @Override
    public void start() {
        builder.network.execute(this::connect);
    }

    @Override
    public void followRedirect() {
        url = redirect;
        builder.network.execute(() -> {
            connection.disconnect();
            connect();
        });
    }

    @Override
    public void read(ByteBuffer buffer) {
        builder.network.execute(() -> {
            try {
                byte[] bytes = new byte[buffer.remaining()];
                int count = body.read(bytes);
                if (count < 0) {
                    post(() -> builder.callback.onSucceeded(this, info), true);
                } else {
                    buffer.put(bytes, 0, count);
                    post(() -> builder.callback.onReadCompleted(this, info, buffer), false);
                }
            } catch (IOException e) {
                fail(e);
            }
        });
    }

    @Override
    public void cancel() {
        if (finish()) {
            // Closing the connection ends a read that waits on it; off the app's executor, as it may block.
            builder.network.execute(() -> {
                if (connection != null) {
                    connection.disconnect();
                }
            });
            builder.executor.execute(() -> builder.callback.onCanceled(this, info));
        }
    }

    private void connect() {
        try {
            HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
            this.connection = connection;
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(builder.method);
            connection.setUseCaches(!builder.cacheDisabled);
            // Cronet asks for the encodings that it decodes.
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            for (String[] header : builder.headers) {
                connection.addRequestProperty(header[0], header[1]);
            }
            int status = connection.getResponseCode();
            List<Map.Entry<String, String>> headers = new ArrayList<>();
            // Field 0 is the status line, which has no name.
            for (int i = 0; connection.getHeaderField(i) != null; i++) {
                if (connection.getHeaderFieldKey(i) != null) {
                    headers.add(Map.entry(connection.getHeaderFieldKey(i), connection.getHeaderField(i)));
                }
            }
            info = new ResponseInfo(status, headers);
            String location = connection.getHeaderField("Location");
            if (status / 100 == 3 && location != null) {
                redirect = URI.create(url).resolve(location).toString();
                post(() -> builder.callback.onRedirectReceived(this, info, redirect), false);
                return;
            }
            InputStream stream = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String encoding = String.valueOf(connection.getContentEncoding()).trim();
            body = stream == null ? InputStream.nullInputStream()
                    : encoding.equalsIgnoreCase("gzip") ? new GZIPInputStream(stream)
                    : encoding.equalsIgnoreCase("deflate") ? new InflaterInputStream(stream) : stream;
            post(() -> builder.callback.onResponseStarted(this, info), false);
        } catch (IOException | IllegalArgumentException e) {
            fail(e);
        }
    }

    /** Runs a step on the app's executor unless the request has ended; a last step ends it. */
    private void post(Step step, boolean last) {
        builder.executor.execute(() -> {
            if (last ? finish() : !done) {
                try {
                    step.run();
                } catch (Exception e) {
                    fail(e);
                }
            }
        });
    }

    private void fail(Exception e) {
        post(() -> builder.callback.onFailed(this, info, new HttpException(e.getMessage(), e)), true);
    }

    private synchronized boolean finish() {
        boolean first = !done;
        done = true;
        return first;
    }

    // Not called by the app.
    @Override public String getHttpMethod() { throw new UnsupportedOperationException(); }
    @Override public HeaderBlock getHeaders() { throw new UnsupportedOperationException(); }
    @Override public boolean isCacheDisabled() { throw new UnsupportedOperationException(); }
    @Override public boolean isDirectExecutorAllowed() { throw new UnsupportedOperationException(); }
    @Override public int getPriority() { throw new UnsupportedOperationException(); }
    @Override public boolean hasTrafficStatsTag() { throw new UnsupportedOperationException(); }
    @Override public int getTrafficStatsTag() { throw new UnsupportedOperationException(); }
    @Override public boolean hasTrafficStatsUid() { throw new UnsupportedOperationException(); }
    @Override public int getTrafficStatsUid() { throw new UnsupportedOperationException(); }
    @Override public boolean isDone() { throw new UnsupportedOperationException(); }
    @Override public void getStatus(StatusListener listener) { throw new UnsupportedOperationException(); }

    /** What the app sets on a request before it is built. */
    static final class Builder extends UrlRequest.Builder {
        final String url;
        final Executor network;
        final Executor executor;
        final Callback callback;
        final List<String[]> headers = new ArrayList<>();
        String method = "GET";
        boolean cacheDisabled;

        Builder(String url, Executor network, Executor executor, Callback callback) {
            this.url = url;
            this.network = network;
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public UrlRequest.Builder setHttpMethod(String method) {
            this.method = method;
            return this;
        }

        @Override
        public UrlRequest.Builder addHeader(String name, String value) {
            headers.add(new String[] {name, value});
            return this;
        }

        @Override
        public UrlRequest.Builder setCacheDisabled(boolean disabled) {
            cacheDisabled = disabled;
            return this;
        }

        /** The host has one network, which every connection takes. */
        @Override
        public UrlRequest.Builder bindToNetwork(Network network) {
            return this;
        }

        @Override
        public UrlRequest build() {
            return new JdkUrlRequest(this);
        }

        // Not called by the app.
        @Override public UrlRequest.Builder setPriority(int priority) { throw new UnsupportedOperationException(); }
        @Override public UrlRequest.Builder setUploadDataProvider(UploadDataProvider provider, Executor executor) {
            throw new UnsupportedOperationException(); }
        @Override public UrlRequest.Builder setDirectExecutorAllowed(boolean allowed) { throw new UnsupportedOperationException(); }
        @Override public UrlRequest.Builder setTrafficStatsTag(int tag) { throw new UnsupportedOperationException(); }
        @Override public UrlRequest.Builder setTrafficStatsUid(int uid) { throw new UnsupportedOperationException(); }
    }

    /** A response's status and its headers in the order that the server sent them. */
    static final class ResponseInfo extends UrlResponseInfo {
        private final int status;
        private final List<Map.Entry<String, String>> headers;

        ResponseInfo(int status, List<Map.Entry<String, String>> headers) {
            this.status = status;
            this.headers = headers;
        }

        @Override
        public int getHttpStatusCode() {
            return status;
        }

        @Override
        public HeaderBlock getHeaders() {
            return new HeaderBlock() {
                @Override
                public List<Map.Entry<String, String>> getAsList() {
                    return headers;
                }

                // Not called by the app.
                @Override public Map<String, List<String>> getAsMap() { throw new UnsupportedOperationException(); }
            };
        }

        // Not called by the app.
        @Override public String getUrl() { throw new UnsupportedOperationException(); }
        @Override public List<String> getUrlChain() { throw new UnsupportedOperationException(); }
        @Override public String getHttpStatusText() { throw new UnsupportedOperationException(); }
        @Override public boolean wasCached() { throw new UnsupportedOperationException(); }
        @Override public String getNegotiatedProtocol() { throw new UnsupportedOperationException(); }
        @Override public long getReceivedByteCount() { throw new UnsupportedOperationException(); }
    }
}
