package unnamed;

import java.util.Objects;

/**
 * AES key parameters built by a parameters builder: key size and output variant (an OutputPrefix
 * TINK, CRUNCHY or NO_PREFIX constant). Equal when both match.
 */
public final class AesKeyParameters extends CryptoParameters {
    public final int keySizeBytes;
    public final OutputPrefix variant;

    public AesKeyParameters(int keySizeBytes, OutputPrefix variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        return !"NO_PREFIX".equals(variant.label);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AesKeyParameters && ((AesKeyParameters) other).keySizeBytes == keySizeBytes
                && ((AesKeyParameters) other).variant == variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(AesKeyParameters.class, keySizeBytes, variant);
    }
}
