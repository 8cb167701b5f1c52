package unnamed;

/** A message-valued extension field whose value is parsed only when first read. */
public interface ViewKey {
}
