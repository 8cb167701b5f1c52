package unnamed;

/**
 * The calculator privacy lock's process-wide state: the one PrivacyState (loaded once per process
 * by MainActivity.onCreate), the PrivacyLockController of the activity in front, and the data
 * reset's progress flags.
 */
public abstract class PresentationState {
    public static PrivacyState state;
    public static PrivacyLockController active;
    // True from clearLocalData until its background clean reports; resetFinished then tells
    // whether it succeeded, which completeDataReset requires.
    public static boolean resetting;
    public static boolean resetFinished;
}
