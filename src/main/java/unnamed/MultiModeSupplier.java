/*
 * Invokes a bound receiver according to mode: mode 0 returns a fresh SecureRandom int, and every
 * other mode calls perform on a BoundAction and returns the Unit instance.
 */
package unnamed;

import java.security.SecureRandom;

public final class MultiModeSupplier extends BoundFunctionReference implements Callable {
    // Selects which bound member is invoked.
    public final int mode;

    public MultiModeSupplier(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int mode) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.mode = mode;
    }

    @Override
    public final Object call() {
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj = this.receiver;
        // The receiver must match the mode's type, otherwise the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                return ((SecureRandom) obj).nextInt();
            case 1:
                ((BoundAction) obj).perform();
                return unitValue;
            default:
                ((BoundAction) obj).perform();
                return unitValue;
        }
    }
}
