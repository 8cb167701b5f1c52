package unnamed;

/** Size and EXIF orientation of a shared image, read before it is decoded for a preview. */
public final class ImageBounds {
    public final int width;
    public final int height;
    public final int orientation;

    public ImageBounds(int width, int height, int orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}
