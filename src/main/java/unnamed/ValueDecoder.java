package unnamed;

/** Decodes the values of a named entry (MultiHandler type 7). */
public interface ValueDecoder {
}
