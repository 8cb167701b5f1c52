package unnamed;

/**
 * CameraX's TextureViewImplementation as its surface request callbacks use it: the request being
 * served (callEvent), the future of that request's surface release, and the completer of the next
 * frame, if anyone waits for it.
 */
public final class TexturePreview {
    public CallEvent callEvent;
    public ListenableResult surfaceRequest;
    public FutureCompleter completer;
}
