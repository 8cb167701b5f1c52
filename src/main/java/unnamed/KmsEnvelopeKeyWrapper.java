package unnamed;

import java.security.GeneralSecurityException;

/**
 * A KMS envelope AEAD key: its parameters, its key id (null for NO_PREFIX keys) and the prefix its
 * ciphertexts carry.
 */
public final class KmsEnvelopeKeyWrapper extends KeyWrapper {
    public final KmsEnvelopeHolder parameters;
    public final Raw outputPrefix;
    public final Integer idRequirement;

    private KmsEnvelopeKeyWrapper(KmsEnvelopeHolder parameters, Raw outputPrefix, Integer idRequirement) {
        super(new WrappedValue(parameters));
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static KmsEnvelopeKeyWrapper create(KmsEnvelopeHolder parameters, Integer idRequirement)
            throws GeneralSecurityException {
        return new KmsEnvelopeKeyWrapper(parameters,
                KmsEnvelopeKeys.prefixFor(parameters.variant, OutputPrefix.TINK_7, OutputPrefix.NO_PREFIX_7, idRequirement),
                idRequirement);
    }
}
