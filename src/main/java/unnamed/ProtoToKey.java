package unnamed;

import java.security.GeneralSecurityException;

/**
 * Parses a key from its serialized form.
 */
public interface ProtoToKey {
    KeyWrapper parseKey(Serialization serialization) throws GeneralSecurityException;
}
