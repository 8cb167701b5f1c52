package unnamed;

/** How deep below its base a chat-camera file may lie: at most maxSegments path segments. */
public final class PermitPool {
    public final int maxSegments;

    public PermitPool(int maxSegments) {
        this.maxSegments = maxSegments;
    }
}
