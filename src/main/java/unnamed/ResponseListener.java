package unnamed;

import java.util.Map;

/** What UrlCallback hands on from the platform's request, on the transport's executor. */
public interface ResponseListener {
    void onStarted(int status, Map headers);

    void onData(byte[] bytes);

    void onFinished();

    void onFailed(TlsException error);
}
