package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

/** Tink's StreamingAead: authenticated encryption of data too large to hold, as streams. */
public interface StreamingAeadPrimitive {
    OutputStream newEncryptingStream(OutputStream ciphertext, byte[] associatedData) throws GeneralSecurityException;

    InputStream newDecryptingStream(InputStream ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
