package unnamed;

/** A surface for a camera output that its owner hands over only when the camera asks for it. */
public abstract class DeferrableSurface {
}
