package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Headers to set on requests whose URL fully matches one of the patterns; with no pattern, on
 * every request. A blank value removes the header.
 */
public final class HeaderRules {
    public static final ArrayList urlPatterns = new ArrayList();
    public static final HashMap headers = new HashMap();

    private HeaderRules() {
    }
}
