package unnamed;

/** CameraX's ImmediateFuture: already done; kind 1 failed with the given exception, else the value. */
public final class ImmediateFuture extends BaseFuture implements ListenableResult {
    public ImmediateFuture(int kind, Object value) {
        if (kind == 1) {
            setException((Throwable) value);
        } else {
            set(value);
        }
    }
}
