package unnamed;

/** Handles the buffered items of a batch channel; items it leaves in the buffer wait for more. */
public interface BatchHandler {
    void handle(BatchDeque buffer);
}
