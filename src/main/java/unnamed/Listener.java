package unnamed;

/** CameraX's Observable.Observer: told each new value. */
public interface Listener {
    void accept(Object value);
}
