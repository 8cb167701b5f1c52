package unnamed;

/** New-instance handling per runtime; the full runtime is not on the class path, so full is null. */
public final class InstanceFactories {
    public static final NewInstanceSchema lite = new NewInstanceSchema();
    public static final NewInstanceSchema full = null;
}
