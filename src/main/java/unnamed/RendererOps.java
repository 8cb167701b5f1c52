package unnamed;

/** SurfaceCompat under the name PrivacyLockController gives it. */
public abstract class RendererOps extends SurfaceCompat {}
