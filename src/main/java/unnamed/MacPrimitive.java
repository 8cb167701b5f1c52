package unnamed;

import java.security.GeneralSecurityException;

/**
 * A message authentication code: computes the tag of some data.
 */
public interface MacPrimitive {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;
}
