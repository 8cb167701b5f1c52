/*
 * Collects the AES-CTR-HMAC sizes, hash and variant, then validates them together in build. The
 * setters accept any int, so ranges are checked only there. hashType and variant are public fields
 * assigned directly, not through setters.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builder of AesCtrHmacAeadParameters. hashType is the hash type, variant the variant; build()
 * checks that every value is set and in range.
 */
public final class AesCtrHmacAeadParametersBuilder {
    /**
     * Boxed so that null means not set, which build rejects.
     */
    private Integer aesKeySizeBytes;
    private Integer hmacKeySizeBytes;
    private Integer tagSizeBytes;
    private Integer ivSizeBytes;
    public OutputPrefix hashType;
    public AeadVariant variant;

    public AesCtrHmacAeadParametersBuilder setAesKeySizeBytes(int aesKeySizeBytes) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        return this;
    }

    public AesCtrHmacAeadParametersBuilder setHmacKeySizeBytes(int hmacKeySizeBytes) {
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        return this;
    }

    public AesCtrHmacAeadParametersBuilder setTagSizeBytes(int tagSizeBytes) {
        this.tagSizeBytes = tagSizeBytes;
        return this;
    }

    public AesCtrHmacAeadParametersBuilder setIvSizeBytes(int ivSizeBytes) {
        this.ivSizeBytes = ivSizeBytes;
        return this;
    }

    public AesCtrHmacAeadParameters build() throws GeneralSecurityException {
        if (aesKeySizeBytes == null || hmacKeySizeBytes == null || tagSizeBytes == null || ivSizeBytes == null
                || hashType == null || variant == null) {
            throw new GeneralSecurityException("AES-CTR-HMAC parameters are not all set");
        }
        // AES takes only 128-, 192- and 256-bit keys.
        if (aesKeySizeBytes != 16 && aesKeySizeBytes != 24 && aesKeySizeBytes != 32) {
            throw new GeneralSecurityException("Invalid AES key size " + aesKeySizeBytes);
        }
        if (hmacKeySizeBytes < 16) {
            throw new GeneralSecurityException("HMAC key size must be at least 16 bytes");
        }
        // Both bounds are inclusive, so 12 and 16 pass while 11 and 17 throw.
        if (ivSizeBytes < 12 || ivSizeBytes > 16) {
            throw new GeneralSecurityException("IV size must be between 12 and 16 bytes");
        }
        // The tag is a truncated HMAC, so it can be no longer than the hash output.
        int maxTag = hashType == OutputPrefix.SHA1 ? 20 : hashType == OutputPrefix.SHA224 ? 28
                : hashType == OutputPrefix.SHA256 ? 32 : hashType == OutputPrefix.SHA384 ? 48 : 64;
        // For example, SHA256 gives maxTag 32, so tags of 10 to 32 bytes pass and 33 throws. Any
        // hash not matched above, SHA512 included, allows up to 64.
        if (tagSizeBytes < 10 || tagSizeBytes > maxTag) {
            throw new GeneralSecurityException("Invalid tag size " + tagSizeBytes + " for hash " + hashType);
        }
        // Reached only when every value is set and in range; the boxed sizes are unboxed into the
        // parameters.
        return new AesCtrHmacAeadParameters(aesKeySizeBytes, hmacKeySizeBytes, tagSizeBytes, ivSizeBytes, hashType, variant);
    }
}
