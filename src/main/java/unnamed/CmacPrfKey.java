/*
 * Pairs an AES-CMAC pseudo-random function's settings with its secret key bytes; instances come
 * only from create, as the constructor is private.
 */
package unnamed;

/**
 * The key of an AES-CMAC pseudo-random function.
 */
public final class CmacPrfKey {
    public final CmacPrfSettings settings;
    public final SecretBytes keyBytes;

    private CmacPrfKey(CmacPrfSettings settings, SecretBytes keyBytes) {
        this.settings = settings;
        this.keyBytes = keyBytes;
    }

    public static CmacPrfKey create(CmacPrfSettings settings, SecretBytes keyBytes) {
        return new CmacPrfKey(settings, keyBytes);
    }
}
