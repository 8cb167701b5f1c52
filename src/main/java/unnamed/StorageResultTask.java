package unnamed;

/**
 * Hands a free-space reading back on the main thread. kind is R8's merge index (2: map storage),
 * the one use here.
 */
public final class StorageResultTask implements Runnable {
    public final MapStorageBridge bridge;
    public final MethodChannelResult result;
    public final long availableBytes;
    public final int kind;

    public StorageResultTask(MapStorageBridge bridge, MethodChannelResult result, long availableBytes, int kind) {
        this.bridge = bridge;
        this.result = result;
        this.availableBytes = availableBytes;
        this.kind = kind;
    }

    // Answered only while the request is still registered: detach fails and drops it first.
    @Override
    public final void run() {
        if (bridge.listeners.remove(result)) {
            result.success(availableBytes);
        }
    }
}
