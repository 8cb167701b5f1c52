package unnamed;

/** Tink's StreamingAead: authenticated encryption of data too large to hold, as streams. */
public interface StreamingAeadPrimitive {
}
