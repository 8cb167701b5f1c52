package unnamed;

import java.security.GeneralSecurityException;

/**
 * Parses a key from its serialized form.
 */
public interface ProtoToKey {
    KeyWrapper parseKey(zj2 serialization) throws GeneralSecurityException;
}
