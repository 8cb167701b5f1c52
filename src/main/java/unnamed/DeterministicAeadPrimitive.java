package unnamed;

/** Tink's DeterministicAead: the same plaintext and associated data always give the same ciphertext. */
public interface DeterministicAeadPrimitive {
}
