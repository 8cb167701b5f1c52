package unnamed;

import java.util.LinkedHashMap;

/** OkHttp's request tags, by type. */
public final class TagMap extends LinkedHashMap {
}
