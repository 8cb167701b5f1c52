package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * An AEAD whose ciphertexts start with the key's output prefix: encrypt puts it in front of the
 * inner ciphertext, decrypt checks and removes it.
 */
public final class PrefixedAead implements Aead {
    private final Aead aead;
    private final byte[] outputPrefix;

    public PrefixedAead(Aead aead, byte[] outputPrefix) {
        this.aead = aead;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return ByteArrays.concat(outputPrefix, aead.encrypt(plaintext, associatedData));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < outputPrefix.length
                || !Arrays.equals(outputPrefix, Arrays.copyOf(ciphertext, outputPrefix.length))) {
            throw new GeneralSecurityException("wrong prefix");
        }
        return aead.decrypt(Arrays.copyOfRange(ciphertext, outputPrefix.length, ciphertext.length), associatedData);
    }
}
