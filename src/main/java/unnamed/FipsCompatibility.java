package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/**
 * Whether an algorithm may be used under the current FIPS setting. Tink's own check decides, so
 * the answer follows Tink's FIPS-only mode and the presence of the BoringCrypto module.
 */
public enum FipsCompatibility {
    ALGORITHM_REQUIRES_BORINGCRYPTO(TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO);

    private final TinkFipsUtil.AlgorithmFipsCompatibility check;

    FipsCompatibility(TinkFipsUtil.AlgorithmFipsCompatibility check) {
        this.check = check;
    }

    public boolean isCompatible() {
        return check.isCompatible();
    }
}
