package unnamed;

/** Receives the values of an ObservableData. */
public interface DataObserver {
    void onChanged(Object value);
}
