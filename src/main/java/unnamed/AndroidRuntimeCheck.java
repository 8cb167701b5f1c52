package unnamed;

/** Tells whether the code runs on an Android runtime, by a class only Android's core library has. */
public final class AndroidRuntimeCheck {
    private static final boolean ANDROID = hasClass("libcore.io.Memory");

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isOnAndroidDevice() {
        return ANDROID;
    }
}
