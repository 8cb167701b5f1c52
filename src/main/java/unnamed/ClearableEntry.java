package unnamed;

/** androidx ViewModel's stored value that is cleared with the model. */
public interface ClearableEntry {
    void clear();
}
