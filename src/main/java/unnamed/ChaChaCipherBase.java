package unnamed;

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
}
