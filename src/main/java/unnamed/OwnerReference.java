package unnamed;

import java.lang.ref.WeakReference;

/** An image a non-blocking analyzer hands out, holding the analyzer only weakly. */
public final class OwnerReference {
    public final ImageProxy image;
    public final WeakReference ownerRef;

    public OwnerReference(ImageProxy image, ItemProcessor owner) {
        this.image = image;
        this.ownerRef = new WeakReference(owner);
    }
}
