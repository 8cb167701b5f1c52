package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key managers of the key types this program can use, by type URL. A manager makes new keys
 * from a key format and primitives from keys, both in their serialized protobuf form.
 */
public final class Registries {
    public static final Registries instance = new Registries();

    public interface Manager {
        Object getPrimitive(ByteString serializedKey) throws GeneralSecurityException;

        ByteString newKey(ByteString serializedKeyFormat) throws GeneralSecurityException;
    }

    private final Map<String, Manager> managers = new ConcurrentHashMap<>();
    private final Map<String, Class> primitiveClasses = new ConcurrentHashMap<>();

    public Manager getManager(Class primitiveClass, String typeUrl) throws GeneralSecurityException {
        Manager manager = managers.get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        }
        if (!primitiveClasses.get(typeUrl).equals(primitiveClass)) {
            throw new GeneralSecurityException("Primitive type " + primitiveClass.getName() + " not supported by key manager for " + typeUrl);
        }
        return manager;
    }
}
