/*
 * Encrypts and decrypts with a secret key loaded once by alias. Each call builds its own Cipher,
 * so calls share only the key. Decrypt reads the IV back from the front of the ciphertext.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM with a key that stays in the Android keystore. A ciphertext is the 12-byte IV followed by
 * the encrypted data and its 16-byte tag; the keystore picks the IV.
 */
public final class KeystoreAead implements KmsAead {
    private static final int IV_SIZE = 12;
    private static final int TAG_SIZE = 16;
    private final SecretKey key;

    public KeystoreAead(String alias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded, here with no parameters, before getKey can read
        // from it.
        keyStore.load(null);
        this.key = (SecretKey) keyStore.getKey(alias, null);
        if (this.key == null) {
            throw new UnrecoverableKeyException("no key in the Android keystore under alias " + alias);
        }
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        cipher.updateAAD(associatedData);
        // The IV is read after init, because init is the step that makes it.
        byte[] iv = cipher.getIV();
        if (iv.length != IV_SIZE) {
            throw new GeneralSecurityException("unexpected IV size " + iv.length);
        }
        // doFinal appends the 16-byte tag, so 5 plaintext bytes give 21 bytes here and 12 + 21 =
        // 33 bytes returned.
        byte[] ciphertext = cipher.doFinal(plaintext);
        return ByteArrays.concat(iv, ciphertext);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // 28 bytes is the shortest valid input: an IV and a tag around an empty plaintext.
        if (ciphertext.length < IV_SIZE + TAG_SIZE) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_SIZE * 8, Arrays.copyOf(ciphertext, IV_SIZE)));
        cipher.updateAAD(associatedData);
        // Decrypts everything after the IV; a wrong key, IV, associated data or tag makes doFinal
        // throw instead of returning.
        return cipher.doFinal(ciphertext, IV_SIZE, ciphertext.length - IV_SIZE);
    }
}
