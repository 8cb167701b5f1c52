/*
 * Generates an AES key inside the Android keystore under an alias, limited to encryption and
 * decryption in GCM mode without padding, the same mode KeystoreAead uses.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;

/**
 * Creates a 256-bit AES-GCM key inside the Android keystore under the given alias.
 */
public abstract class KeystoreKeyGenerator {
    public static void generate(String alias) throws GeneralSecurityException {
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(256)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build();
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(spec);
        // The returned key is not kept; callers reach it later by alias, as KeystoreAead does when
        // it looks the alias up.
        generator.generateKey();
    }
}
