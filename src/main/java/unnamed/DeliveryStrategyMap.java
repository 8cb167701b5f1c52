/*
 * Holds a static table that is filled once, when the class loads. The slots for SUSPEND,
 * DROP_LATEST and DROP_OLDEST hold 1, 2 and 3, and any other ordinal reads 0.
 */
package unnamed;

// Maps each overflow policy to its switch case index.
public abstract class DeliveryStrategyMap {
    public static final int[] $SwitchMap$unnamed$OverflowPolicy;

    static {
        int[] mapping = new int[OverflowPolicy.values().length];
        // Each NoSuchFieldError catch leaves a missing constant's slot at 0 instead of failing
        // class initialization.
        try {
            mapping[OverflowPolicy.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OverflowPolicy.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OverflowPolicy.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OverflowPolicy = mapping;
    }
}
