package unnamed;

import java.security.GeneralSecurityException;

/**
 * An AES-SIV key: its parameters, its secret bytes, its key id (null for NO_PREFIX keys) and the
 * prefix its ciphertexts carry (the key id for TINK and CRUNCHY, nothing for NO_PREFIX).
 */
public final class AesSivKey extends KeyWrapper {
    public final AesSivParameters parameters;
    public final SecretBytes keyBytes;
    public final Raw outputPrefix;
    public final Integer idRequirement;

    private AesSivKey(AesSivParameters parameters, SecretBytes keyBytes, Raw outputPrefix, Integer idRequirement) {
        super(new WrappedValue(parameters));
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static AesSivKey create(AesSivParameters parameters, SecretBytes keyBytes, Integer idRequirement)
            throws GeneralSecurityException {
        if (keyBytes.value.size() != parameters.keySizeBytes) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (parameters.hasIdRequirement() != (idRequirement != null)) {
            throw new GeneralSecurityException("The key id must be set exactly for variants that carry a prefix");
        }
        Raw prefix;
        if (parameters.variant == AesSivVariant.NO_PREFIX) {
            prefix = Raw.EMPTY_PREFIX;
        } else if (parameters.variant == AesSivVariant.CRUNCHY) {
            prefix = Raw.legacyPrefix(idRequirement);
        } else {
            prefix = Raw.tinkPrefix(idRequirement);
        }
        return new AesSivKey(parameters, keyBytes, prefix, idRequirement);
    }
}
