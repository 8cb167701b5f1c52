package unnamed;

/**
 * Parameters of an AES-CMAC pseudo-random function: only the key size.
 */
public final class CmacPrfSettings {
    public final int keySizeBytes;

    private CmacPrfSettings(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    public static CmacPrfSettings forKeySize(int keySizeBytes) {
        return new CmacPrfSettings(keySizeBytes);
    }
}
