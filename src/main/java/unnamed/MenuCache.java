package unnamed;

import java.util.HashMap;

/** The platform wrappers already made, by the menu or mode they wrap. */
public final class MenuCache extends HashMap {
}
