package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * flutter_secure_storage's storage: the preferences it reads and writes, and the cipher that
 * encrypts each value before it is stored (as Base64).
 */
public final class SecureStorage {
    public final Context context;
    public final CipherFactory cipherFactory;
    public SharedPreferences preferences;
    public StorageCipher storageCipher;

    public SecureStorage(Context context, CipherFactory cipherFactory, SharedPreferences preferences) {
        this.context = context;
        this.cipherFactory = cipherFactory;
        this.preferences = preferences;
    }

    // Copies every plain value of the legacy preferences into the target, encrypted.
    public void migrateData(LegacyPreferences legacy, SharedPreferences target, StorageCipher cipher)
            throws Exception {
        encryptAll(legacy.getAll(), target, cipher);
    }

    // The legacy store is emptied once its values live in the new one.
    public static void disposeLegacy(Object legacy) {
        if (legacy instanceof SharedPreferences) {
            ((SharedPreferences) legacy).edit().clear().commit();
        }
    }

    public static void encryptAll(Map values, SharedPreferences target, StorageCipher cipher) throws Exception {
        SharedPreferences.Editor editor = target.edit();
        for (Object entry : values.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            byte[] plain = String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8);
            editor.putString((String) e.getKey(), Base64.encodeToString(cipher.encrypt(plain), Base64.DEFAULT));
        }
        // commit, not apply: the caller switches storage only after the values are written
        if (!editor.commit()) {
            throw new IllegalStateException("Could not write the migrated values");
        }
    }
}
