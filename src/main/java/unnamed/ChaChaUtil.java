package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The ChaCha20 core (RFC 8439) and the HChaCha20 subkey derivation used by XChaCha20.
 */
public abstract class ChaChaUtil {
    // "expand 32-byte k" as four little-endian words.
    public static final int[] SIGMA = toIntArray(new byte[] {
            'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'});

    /**
     * Reads the bytes as little-endian 32-bit words; the length must be a multiple of 4.
     */
    public static int[] toIntArray(byte[] input) {
        int[] words = new int[input.length / 4];
        ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(words);
        return words;
    }

    /**
     * HChaCha20: runs the 20 rounds over key and the first 16 nonce bytes, and keeps words 0-3 and
     * 12-15 as the 256-bit subkey.
     */
    public static int[] deriveSubkey(int[] key, int[] nonce) {
        int[] state = new int[16];
        System.arraycopy(SIGMA, 0, state, 0, SIGMA.length);
        System.arraycopy(key, 0, state, SIGMA.length, 8);
        System.arraycopy(nonce, 0, state, 12, 4);
        rounds(state);
        int[] subkey = new int[8];
        System.arraycopy(state, 0, subkey, 0, 4);
        System.arraycopy(state, 12, subkey, 4, 4);
        return subkey;
    }

    /**
     * Applies the 20 rounds (10 column and 10 diagonal double rounds) in place.
     */
    public static void rounds(int[] x) {
        for (int i = 0; i < 10; i++) {
            quarterRound(x, 0, 4, 8, 12);
            quarterRound(x, 1, 5, 9, 13);
            quarterRound(x, 2, 6, 10, 14);
            quarterRound(x, 3, 7, 11, 15);
            quarterRound(x, 0, 5, 10, 15);
            quarterRound(x, 1, 6, 11, 12);
            quarterRound(x, 2, 7, 8, 13);
            quarterRound(x, 3, 4, 9, 14);
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}
