package unnamed;

import java.security.GeneralSecurityException;

/**
 * Authenticated encryption with associated data: decrypt gives back the plaintext only when the
 * ciphertext and the associated data are both unchanged.
 */
public interface Aead {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
