package unnamed;

import com.google.crypto.tink.subtle.Random;

/**
 * Cryptographically secure random bytes, from Tink's thread-local SecureRandom.
 */
public abstract class RandomBytes {
    public static byte[] generate(int size) {
        return Random.randBytes(size);
    }
}
