package unnamed;

import java.security.MessageDigest;

/** Glide's Key: what identifies a cached resource; it adds its identity to the cache-key digest. */
public interface DigestKey {
    void updateDigest(MessageDigest digest);
}
