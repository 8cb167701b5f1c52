package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Merged factory of pooled objects (roles by kind). 29: the SHA-256 digest holders of Glide's
 * SafeKeyGenerator pool; no other kind is made here.
 */
public final class ManagerLogger implements ObjectFactory {
    public final int kind;

    public ManagerLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android platform has SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
