package unnamed;

/** A running capture of the privacy overlay, closed when the overlay changes or goes away. */
public interface OverlayCapture extends AutoCloseable {
    @Override
    void close();
}
