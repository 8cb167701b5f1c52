package unnamed;

import java.security.GeneralSecurityException;

/**
 * Function object of the AES-SIV serialization; kind says which of its four functions it is
 * (0 parameters serializer, 1 parameters parser, 2 key serializer, 3 key parser).
 */
public final class Serializer implements ParametersToProto, ProtoToParameters, KeyToProto, ProtoToKey {
    public final int kind;

    public Serializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object serializeParameters(CryptoParameters parameters) throws GeneralSecurityException {
        return AesSivSerialization.serializeParameters((AesSivParameters) parameters);
    }

    @Override
    public CryptoParameters parseParameters(MultiHandler serialization) throws GeneralSecurityException {
        return AesSivSerialization.parseParameters(serialization);
    }

    @Override
    public Options serializeKey(KeyWrapper key) throws GeneralSecurityException {
        return AesSivSerialization.serializeKey((AesSivKey) key);
    }

    @Override
    public KeyWrapper parseKey(Serialization serialization) throws GeneralSecurityException {
        return AesSivSerialization.parseKey((Options) serialization);
    }

    /** Rejects an argument: throws IllegalArgumentException with the message. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
