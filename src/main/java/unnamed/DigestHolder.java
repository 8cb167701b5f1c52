package unnamed;

import java.security.MessageDigest;

/** Glide's PoolableDigestContainer: a SHA-256 digest kept in a pool between cache-key lookups. */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
