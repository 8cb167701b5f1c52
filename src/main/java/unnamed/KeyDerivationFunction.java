package unnamed;

/**
 * Key derivation function registered for AES-GCM-SIV parameters.
 */
public final class KeyDerivationFunction {
}
