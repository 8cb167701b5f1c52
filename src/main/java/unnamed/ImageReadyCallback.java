package unnamed;

/** Told when the zero-shutter-lag ring buffer holds an image ready for capture. */
public interface ImageReadyCallback {
}
