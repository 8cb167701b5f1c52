package unnamed;

/** New-instance handling per runtime; the full runtime is not on the class path, so full is null. */
public final class InstanceFactories {
    /** Which runtime MessageInfoCache's schemas make instances for: 0, the lite one. */
    public static final int MODE = 0;
    public static final NewInstanceSchema lite = new NewInstanceSchema();
    public static final NewInstanceSchema full = null;
}
