package unnamed;

/**
 * How an AES-CMAC key marks its tags; the same four variants as HmacOutputVariant.
 */
public enum CmacOutputVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
