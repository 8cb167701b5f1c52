package unnamed;

/**
 * Parameters of a key: everything about it except the key material and the key id.
 */
public abstract class CryptoParameters {
    /** Whether keys with these parameters need a key id, because their output carries it. */
    public abstract boolean hasIdRequirement();
}
