package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Options shared by the pooled-object and TLS fragments. An instance is a pool resetter of the
 * given kind; kind 6 hands objects back to their pool unchanged.
 */
public final class SharedOptions {
    public final int kind;

    public SharedOptions(int kind) {
        this.kind = kind;
    }

    // Called by a pool before an object goes back; the pooled objects here need no clearing.
    public final void reset(Object object) {
    }

    /**
     * The ALPN names of the given protocols, in order. HTTP/1.0 has no ALPN id, so it is dropped.
     */
    public static List protocolNames(List protocols) {
        ArrayList names = new ArrayList();
        for (Object protocol : protocols) {
            String name = protocol.toString();
            if (!name.equals("http/1.0")) {
                names.add(name);
            }
        }
        return names;
    }
}
