package unnamed;

/** An entry made from a source (MultiHandler.create keys it by its source). */
public interface SourceEntry {
    Object getSource();
}
