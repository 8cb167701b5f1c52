package unnamed;

/** The window library's settings: how extension checks report (quiet unless changed). */
public abstract class WindowDebug {
    public static CheckMode verificationMode = CheckMode.QUIET;
}
