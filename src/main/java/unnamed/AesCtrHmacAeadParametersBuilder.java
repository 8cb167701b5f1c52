package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builder of AesCtrHmacAeadParameters. b0 is the hash type, c0 the variant; d() checks
 * that every value is set and in range.
 */
public final class AesCtrHmacAeadParametersBuilder {
    private Integer aesKeySizeBytes;
    private Integer hmacKeySizeBytes;
    private Integer tagSizeBytes;
    private Integer ivSizeBytes;
    public OutputPrefix b0;
    public AeadVariant c0;

    public AesCtrHmacAeadParametersBuilder r(int aesKeySizeBytes) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        return this;
    }

    public AesCtrHmacAeadParametersBuilder s(int hmacKeySizeBytes) {
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        return this;
    }

    public AesCtrHmacAeadParametersBuilder v(int tagSizeBytes) {
        this.tagSizeBytes = tagSizeBytes;
        return this;
    }

    public AesCtrHmacAeadParametersBuilder t(int ivSizeBytes) {
        this.ivSizeBytes = ivSizeBytes;
        return this;
    }

    public AesCtrHmacAeadParameters d() throws GeneralSecurityException {
        if (aesKeySizeBytes == null || hmacKeySizeBytes == null || tagSizeBytes == null || ivSizeBytes == null
                || b0 == null || c0 == null) {
            throw new GeneralSecurityException("AES-CTR-HMAC parameters are not all set");
        }
        if (aesKeySizeBytes != 16 && aesKeySizeBytes != 24 && aesKeySizeBytes != 32) {
            throw new GeneralSecurityException("Invalid AES key size " + aesKeySizeBytes);
        }
        if (hmacKeySizeBytes < 16) {
            throw new GeneralSecurityException("HMAC key size must be at least 16 bytes");
        }
        if (ivSizeBytes < 12 || ivSizeBytes > 16) {
            throw new GeneralSecurityException("IV size must be between 12 and 16 bytes");
        }
        // The tag is a truncated HMAC, so it can be no longer than the hash output.
        int maxTag = b0 == OutputPrefix.SHA1 ? 20 : b0 == OutputPrefix.SHA224 ? 28
                : b0 == OutputPrefix.SHA256 ? 32 : b0 == OutputPrefix.SHA384 ? 48 : 64;
        if (tagSizeBytes < 10 || tagSizeBytes > maxTag) {
            throw new GeneralSecurityException("Invalid tag size " + tagSizeBytes + " for hash " + b0);
        }
        return new AesCtrHmacAeadParameters(aesKeySizeBytes, hmacKeySizeBytes, tagSizeBytes, ivSizeBytes, b0, c0);
    }
}
