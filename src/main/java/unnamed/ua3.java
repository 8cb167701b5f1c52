/*
 * Immutable parameters whose private constructor leaves b as the only way to create them, so every
 * instance holds a checked salt size.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * X-AES-GCM parameters: the output variant and the salt size, 8 to 12 bytes.
 */
public final class ua3 {
    public final k4 variant;
    public final int saltSizeBytes;

    private ua3(k4 variant, int saltSizeBytes) {
        this.variant = variant;
        this.saltSizeBytes = saltSizeBytes;
    }

    public static ua3 b(k4 variant, int saltSizeBytes) throws GeneralSecurityException {
        // The bounds are inclusive: 8 and 12 pass, while 7 or 13 throw.
        if (saltSizeBytes < 8 || saltSizeBytes > 12) {
            throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
        }
        return new ua3(variant, saltSizeBytes);
    }
}
