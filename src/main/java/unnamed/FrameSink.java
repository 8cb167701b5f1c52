package unnamed;

/** Where a camera's frames are drawn; TaskRunnable kind 3 hands one to the camera it names. */
public interface FrameSink {
}
