package unnamed;

/** The input stream of a reprocessable session: its size and image format. */
public final class DeferredOutputs {
    public final int width;
    public final int height;
    public final int format;

    public DeferredOutputs(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
