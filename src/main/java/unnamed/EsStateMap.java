/*
 * Lookup table from FireState ordinals to case numbers 1, 2 and 3 for READY, NONE and FIRED; any
 * other slot stays 0.
 */
package unnamed;

// Maps EventState constants to switch case indices
public abstract class EsStateMap {
    public static final int[] $SwitchMap$unnamed$EventState = new int[FireState.values().length];

    static {
        // Each store is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0 and does not abort class initialization.
        try {
            $SwitchMap$unnamed$EventState[FireState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$EventState[FireState.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$EventState[FireState.FIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
