package unnamed;

import java.util.HashMap;

/**
 * Headers to set on every request. A blank value removes the header.
 */
public final class DefaultHeaders {
    public static final HashMap headers = new HashMap();

    private DefaultHeaders() {
    }
}
