package unnamed;

/** SurfaceCompat under the name PrivacyLockController gives it. */
public abstract class HardwareBufferOps extends SurfaceCompat {}
