package unnamed;

import java.util.Set;

/**
 * datatransport's factory of transports for one context: the encodings it accepts, the context,
 * and the runtime that sends their events.
 */
public final class TransportFactory {
    public final Set supportedEncodings;
    public final EventInfo context;
    public final CctTransportRegistry runtime;
    public final int kind;
    public final boolean flag;

    public TransportFactory(Set supportedEncodings, EventInfo context, CctTransportRegistry runtime, int kind, boolean flag) {
        this.supportedEncodings = supportedEncodings;
        this.context = context;
        this.runtime = runtime;
        this.kind = kind;
        this.flag = flag;
    }
}
