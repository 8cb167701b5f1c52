package unnamed;

import java.io.IOException;

/** OkHttp's ExchangeCodec.Carrier: what carries a codec's exchanges, told when one of them fails. */
public interface CodecCarrier {
    void trackFailure(HttpCall call, IOException e);
}
