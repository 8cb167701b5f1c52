package unnamed;

/** The Aead of a key held by a key management service. */
public interface KmsAead extends Aead {
}
