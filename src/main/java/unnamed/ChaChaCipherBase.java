package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ChaCha20 stream cipher without authentication. Subclasses say how long the nonce is and how the
 * initial state is built from key, nonce and block counter; encryption and decryption are the same
 * XOR with the key stream.
 */
public abstract class ChaChaCipherBase {
    // The key as eight little-endian words.
    public int[] key;
    // Counter of the first block of key stream.
    public int initialCounter;

    public abstract int getNonceSize();

    public abstract int[] createBlock(int[] nonce, int counter);

    public byte[] encrypt(byte[] nonce, byte[] input) {
        if (nonce.length != getNonceSize()) {
            throw new IllegalArgumentException("The nonce length (in bytes) must be " + getNonceSize());
        }
        int[] nonceWords = ChaChaUtil.toIntArray(nonce);
        byte[] output = new byte[input.length];
        ByteBuffer block = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        for (int offset = 0, counter = initialCounter; offset < input.length; offset += 64, counter++) {
            int[] state = createBlock(nonceWords, counter);
            int[] mixed = state.clone();
            ChaChaUtil.rounds(mixed);
            block.clear();
            for (int i = 0; i < 16; i++) {
                block.putInt(mixed[i] + state[i]);
            }
            int end = Math.min(64, input.length - offset);
            for (int i = 0; i < end; i++) {
                output[offset + i] = (byte) (input[offset + i] ^ block.get(i));
            }
        }
        return output;
    }
}
