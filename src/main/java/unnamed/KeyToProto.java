package unnamed;

import java.security.GeneralSecurityException;

/**
 * Serializes a key into its protobuf form.
 */
public interface KeyToProto {
    Options serializeKey(KeyWrapper key) throws GeneralSecurityException;
}
