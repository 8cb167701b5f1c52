package unnamed;

/** The camera logger under the name some callers use; all of it is Log2's. */
public abstract class CameraLog extends Log2 {
}
