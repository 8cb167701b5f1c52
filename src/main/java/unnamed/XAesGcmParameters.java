/*
 * Holds X-AES-GCM settings that create has already checked; the constructor is private, so create
 * is the only way to get an instance.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * X-AES-GCM parameters: the output variant and the salt size, 8 to 12 bytes.
 */
public final class XAesGcmParameters {
    public final AeadVariant variant;
    public final int saltSizeBytes;

    private XAesGcmParameters(AeadVariant variant, int saltSizeBytes) {
        this.variant = variant;
        this.saltSizeBytes = saltSizeBytes;
    }

    public static XAesGcmParameters create(AeadVariant variant, int saltSizeBytes) throws GeneralSecurityException {
        // Both bounds are inclusive: 8 and 12 pass, while 7 and 13 throw.
        if (saltSizeBytes < 8 || saltSizeBytes > 12) {
            throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
        }
        return new XAesGcmParameters(variant, saltSizeBytes);
    }
}
