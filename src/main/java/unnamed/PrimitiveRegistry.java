package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tink's PrimitiveRegistry: how a primitive is made from a key (x72 constructors, by
 * ConstructorIndex) and how a key set's primitives are wrapped into one (PrimitiveSelector
 * wrappers, by primitive class). SlotHolder kind 17 is its builder; a registry keeps copies of the
 * maps it is given, so later registrations on the builder do not change it.
 */
public final class PrimitiveRegistry {
    public final Map constructors;
    public final Map wrappers;

    public PrimitiveRegistry(Map constructors, Map wrappers) {
        this.constructors = new HashMap(constructors);
        this.wrappers = new HashMap(wrappers);
    }
}
