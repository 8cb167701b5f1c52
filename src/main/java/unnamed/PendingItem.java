package unnamed;

/** The latest image a non-blocking analyzer keeps until the analysis before it is done. */
public final class PendingItem {
    public final ImageProxy image;

    public PendingItem(ImageProxy image) {
        this.image = image;
    }
}
