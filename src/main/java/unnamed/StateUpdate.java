package unnamed;

/** A change of camera state that is handed to an UpdateObserver. */
public interface StateUpdate {
}
