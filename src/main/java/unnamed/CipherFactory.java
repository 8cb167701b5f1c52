package unnamed;

import android.content.Context;

import javax.crypto.Cipher;

/** Makes the storage cipher, from an already authenticated Cipher when biometrics guard it. */
public interface CipherFactory {
    StorageCipher createCipher(Context context, Cipher cipher) throws Exception;
}
