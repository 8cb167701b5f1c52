package unnamed;

import java.io.IOException;

/** OkHttp's ExchangeCodec as the exchange (Editor) uses it: response headers and body, and its connection. */
public interface HttpCodec {
    ResponseBuilder readHeaders() throws IOException;

    long contentLength(HttpResponse response) throws IOException;

    ByteSource openSource(HttpResponse response) throws IOException;

    CodecCarrier carrier();
}
