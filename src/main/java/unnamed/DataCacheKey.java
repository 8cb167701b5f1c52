package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide's DataCacheKey: the disk-cache key of a source's data, its source key and signature. */
public final class DataCacheKey implements DigestKey {
    public final DigestKey sourceKey;
    public final String signature;

    public DataCacheKey(DigestKey sourceKey, String signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        sourceKey.updateDigest(digest);
        digest.update(signature.getBytes(StandardCharsets.UTF_8));
    }
}
