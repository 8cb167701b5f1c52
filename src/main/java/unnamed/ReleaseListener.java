package unnamed;

/**
 * Told when a finger leaves a TouchGestureDetector.
 */
public interface ReleaseListener {
    void onRelease();
}
