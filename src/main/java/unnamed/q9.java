package unnamed;

/** The AEAD (w3) of a key held by a key management service. */
public interface q9 extends w3 {
}
