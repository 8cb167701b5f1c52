package unnamed;

/** Repeated-field handling per runtime; the full runtime is not on the class path, so full is null. */
public final class RepeatedFieldAccesses {
    public static final RepeatedFieldAccess lite = new RepeatedFieldAccess();
    public static final RepeatedFieldAccess full = null;
}
