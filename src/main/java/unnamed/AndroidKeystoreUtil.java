/*
 * Manages Android Keystore keys under one shared lock. One method creates a key for an alias taken
 * from the URI, but only if that alias is absent; the other builds a keystore-backed AEAD and
 * proves it with a round trip. Both strip the URI prefix first and hold LOCK, so key creation and
 * the self-test never interleave across threads.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

public abstract class AndroidKeystoreUtil {
    public static final Object LOCK = new Object();

    /**
     * Returns true only when this call generated the key and false if the alias already existed;
     * an IOException from loading the keystore is rethrown as GeneralSecurityException.
     */
    public static boolean generateKeyIfMissing(String string) throws GeneralSecurityException {
        boolean generated = false;
        synchronized (LOCK) {
            String keyName = KeyValidators.stripKeyUriPrefix(string);
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
            } catch (IOException e) {
                throw new GeneralSecurityException((Throwable) e);
            }
            if (!keyStore.containsAlias(keyName)) {
                KeystoreKeyGenerator.generate(keyName);
                generated = true;
            } else {
                generated = false;
            }
        }
        return generated;
    }

    public static KeystoreAead createKeystoreCipher(String string) throws GeneralSecurityException {
        KeystoreAead keystoreAead = null;
        try {
            synchronized (LOCK) {
                String keyUri = KeyValidators.stripKeyUriPrefix(string);
                keystoreAead = new KeystoreAead(keyUri);
                // Self-test: 10 random bytes with empty associated data must decrypt back to the
                // same bytes, otherwise a KeyStoreException rejects the keystore.
                byte[] plaintext = RandomBytes.generate(10);
                byte[] associatedData = new byte[0];
                boolean arrayEquals = Arrays.equals(plaintext, keystoreAead.decrypt(keystoreAead.encrypt(plaintext, associatedData), associatedData));
                if (!arrayEquals) {
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
            }
        } catch (IOException e) {
            throw new GeneralSecurityException((Throwable) e);
        }
        return keystoreAead;
    }
}
