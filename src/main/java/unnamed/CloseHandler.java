package unnamed;

/** Runs once when a channel is closed, with the close cause (null for a normal close). */
public interface CloseHandler {
    void invoke(Throwable cause);
}
