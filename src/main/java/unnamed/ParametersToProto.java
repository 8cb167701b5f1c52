package unnamed;

import java.security.GeneralSecurityException;

/**
 * Serializes parameters into their protobuf form (a key template held by a MultiHandler).
 */
public interface ParametersToProto {
    Object serializeParameters(CryptoParameters parameters) throws GeneralSecurityException;
}
