package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds the primitive (an AEAD, a MAC...) that a key stands for.
 */
public interface PrimitiveFactory {
    Object getPrimitive(KeyWrapper key) throws GeneralSecurityException;
}
