/*
 * Abstract SafeBase subtype that adds a shared default-flags constant equal to 0.
 */
package unnamed;

public abstract class FlaggedBase extends SafeBase {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

}
