package unnamed;

import java.util.HashMap;

/** Stand-in for the location client's registered callbacks, by ListenerKey; lock it to use it. */
public final class CallbackMap extends HashMap<Object, Object> {
}
