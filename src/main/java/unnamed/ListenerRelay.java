package unnamed;

/**
 * Hands a wrapped reader's image-available callback on to the listener as coming from the wrapping
 * reader (the reader that tags frames, a SlotHolder role), so the listener acquires its images
 * through the wrapper. The kind is the merged class's role; 5 is this relay.
 */
public final class ListenerRelay implements ImageAvailableListener {
    public final ImageSource owner;
    public final int kind;
    public final ImageAvailableListener listener;

    public ListenerRelay(ImageSource owner, int kind, ImageAvailableListener listener) {
        this.owner = owner;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageSource reader) {
        listener.onImageAvailable(owner);
    }
}
