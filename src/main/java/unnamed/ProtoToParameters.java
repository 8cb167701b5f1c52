package unnamed;

import java.security.GeneralSecurityException;

/**
 * Parses parameters from their protobuf form (a key template held by a MultiHandler).
 */
public interface ProtoToParameters {
    CryptoParameters parseParameters(MultiHandler serialization) throws GeneralSecurityException;
}
