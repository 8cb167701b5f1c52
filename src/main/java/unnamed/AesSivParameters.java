/*
 * Value object describing an AES-SIV key by its byte size and output-prefix variant; equality,
 * hashing and the text form are all based on both fields.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters extends CryptoParameters {

    public final int keySizeBytes;

    public final AesSivVariant variant;

    /**
     * Returns a MultiHandler whose payload is cleared and whose holder defaults to the NO_PREFIX
     * variant.
     */
    public static MultiHandler builder() {
        MultiHandler builder = new MultiHandler(4, false);
        builder.payload = null;
        builder.holder = AesSivVariant.NO_PREFIX;
        return builder;
    }

    public AesSivParameters(int keySizeBytes, AesSivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Only the NO_PREFIX variant has no ID requirement; every other variant needs one.
        return variant != AesSivVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AesSivParameters)) {
            return false;
        }

        AesSivParameters otherParameters = (AesSivParameters) other;

        return otherParameters.keySizeBytes == keySizeBytes && otherParameters.variant == variant;
    }

    @Override
    public final int hashCode() {
        // Mixes the class into the hash alongside both fields, matching equals, which compares
        // exactly these two.
        return Objects.hash(AesSivParameters.class, keySizeBytes, variant);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntAndString(new StringBuilder("AesSiv Parameters (variant: ").append(variant).append(", "), keySizeBytes, "-byte key)");
    }
}
