package unnamed;

/** A surface probe that matched: the 4x1 pixels PixelCopy read from the engine's surface. */
public final class CaptureOutcome {
    public final int[] pixels;

    public CaptureOutcome(int[] pixels) {
        this.pixels = pixels;
    }
}
