package unnamed;

import java.security.GeneralSecurityException;

/** Tink's DeterministicAead: the same plaintext and associated data always give the same ciphertext. */
public interface DeterministicAeadPrimitive {
    byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
