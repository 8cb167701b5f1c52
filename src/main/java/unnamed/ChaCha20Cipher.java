/*
 * Builds the 16-word initial block state for ChaCha20 with a 96-bit nonce, or for XChaCha20 with a
 * 192-bit nonce, on top of ChaChaCipherBase. The constructor turns a 32-byte key into int words
 * and stores the starting counter. The variant field picks the mode for both getNonceSize and
 * createBlock: 0 means ChaCha20 and every other value means XChaCha20. createBlock takes the nonce
 * as int words together with a block counter.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends ChaChaCipherBase {
    public final int variant;

    public ChaCha20Cipher(byte[] key, int initialCounter, int variant) {
        this.variant = variant;
        // Any key length other than 32 bytes is rejected before the key is stored, with
        // InvalidKeyException rethrown unchecked.
        if (key.length != 32) {
            throw sneakyThrow(new InvalidKeyException("The key length in bytes must be 32."));
        }
        this.key = ChaChaUtil.toIntArray(key);
        this.initialCounter = initialCounter;
    }

    @Override
    public final int getNonceSize() {
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }

    @Override
    public final int[] createBlock(int[] nonce, int counter) {
        switch (this.variant) {
            case 0:
                if (nonce.length == 3) {
                    int[] state = new int[16];
                    int[] keyWords = this.key;
                    // The SIGMA constant comes first, then eight key words, then the counter at
                    // word 12 and the three nonce words in words 13 to 15.
                    System.arraycopy(ChaChaUtil.SIGMA, 0, state, 0, ChaChaUtil.SIGMA.length);
                    System.arraycopy(keyWords, 0, state, ChaChaUtil.SIGMA.length, 8);
                    state[12] = counter;
                    System.arraycopy(nonce, 0, state, 13, nonce.length);
                    return state;
                }
                // The length is reported in bits, so a four-word nonce is reported as 128-bit.
                throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
            default:
                if (nonce.length == 6) {
                    int[] state = new int[16];
                    // XChaCha20 uses a subkey computed from the key and the nonce in place of the
                    // key. Only the last two nonce words enter the state, after a zero at word 13.
                    int[] subkey = ChaChaUtil.deriveSubkey(this.key, nonce);
                    System.arraycopy(ChaChaUtil.SIGMA, 0, state, 0, ChaChaUtil.SIGMA.length);
                    System.arraycopy(subkey, 0, state, ChaChaUtil.SIGMA.length, 8);
                    state[12] = counter;
                    state[13] = 0;
                    state[14] = nonce[4];
                    state[15] = nonce[5];
                    return state;
                }
                throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
