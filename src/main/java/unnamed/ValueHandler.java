package unnamed;

/** Takes one value the scanner produced (its barcodes). */
public interface ValueHandler {
    void onValue(Object value);
}
