package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC as a pseudo-random function: transform(n, data) gives the first n bytes of the HMAC of data.
 * Mac objects are not thread-safe, so each thread keeps its own initialized one.
 */
public final class KeyedHashFunction implements BlockCipher {
    private final ThreadLocal<Mac> macs;
    private final int maxOutputLength;

    public KeyedHashFunction(String algorithm, SecretKeySpec key) {
        this.macs = ThreadLocal.withInitial(() -> {
            try {
                Mac mac = Mac.getInstance(algorithm);
                mac.init(key);
                return mac;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        });
        this.maxOutputLength = macs.get().getMacLength();
    }

    @Override
    public byte[] transform(int outputLength, byte[] input) throws InvalidAlgorithmParameterException {
        if (outputLength > maxOutputLength) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        Mac mac = macs.get();
        mac.update(input);
        return Arrays.copyOf(mac.doFinal(), outputLength);
    }
}
