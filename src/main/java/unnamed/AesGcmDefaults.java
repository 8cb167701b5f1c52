package unnamed;

/**
 * The cipher setting shared by the AES-GCM key holders.
 */
public abstract class AesGcmDefaults {
    public static final CipherConfig CONFIG = new CipherConfig("AES/GCM/NoPadding");
}
