package unnamed;

import java.security.GeneralSecurityException;

/**
 * A KMS AEAD key: its parameters, its key id (null for NO_PREFIX keys) and the prefix its
 * ciphertexts carry.
 */
public final class KmsAeadKeyWrapper extends AeadKey {
    public final KmsAeadParameters parameters;
    public final Raw outputPrefix;
    public final Integer idRequirement;

    private KmsAeadKeyWrapper(KmsAeadParameters parameters, Raw outputPrefix, Integer idRequirement) {
        super(new WrappedValue(parameters));
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static KmsAeadKeyWrapper create(KmsAeadParameters parameters, Integer idRequirement)
            throws GeneralSecurityException {
        return new KmsAeadKeyWrapper(parameters,
                KmsEnvelopeKeys.prefixFor(parameters.variant, OutputPrefix.TINK_6, OutputPrefix.NO_PREFIX_6, idRequirement),
                idRequirement);
    }
}
