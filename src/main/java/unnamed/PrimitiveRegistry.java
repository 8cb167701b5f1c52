package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * Tink's PrimitiveRegistry: how a primitive is made from a key (PrimitiveConstructor constructors,
 * by ConstructorIndex) and how a key set's primitives are wrapped into one (PrimitiveSelector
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

    /**
     * The primitive of primitiveClass made from key by the constructor registered for the pair; a
     * pair with no constructor is an error. The registered functions (PrimitiveFunction) carry only
     * the key type they stand for and build nothing yet, so a registered pair fails the same way.
     */
    public Object getPrimitive(KeyWrapper key, Class primitiveClass) throws GeneralSecurityException {
        ConstructorIndex index = new ConstructorIndex(key.getClass(), primitiveClass);
        if (!constructors.containsKey(index)) {
            throw new GeneralSecurityException("No PrimitiveConstructor for " + index + " available");
        }
        throw new GeneralSecurityException("PrimitiveConstructor for " + index + " cannot build a primitive");
    }
}
