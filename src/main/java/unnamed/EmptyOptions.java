/*
 * Singleton OptionSet with no state. Every EmptyOptions instance equals every other one, and all
 * of them share one fixed hash.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyOptions
implements OptionSet {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EmptyOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from nine constant entries, so it is the same on every call.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
