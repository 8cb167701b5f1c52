package unnamed;

import java.security.SecureRandom;

/**
 * The privacy lock's small Function0s: kind 1 marks Dart's calculator frame as shown
 * (confirmCalculatorFrame), kind 14 draws a random frame-marker value.
 */
public final class ConfirmCallback implements SequenceSource {
    private static final SecureRandom RANDOM = new SecureRandom();

    public final int kind;

    public ConfirmCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 14) {
            return RANDOM.nextInt();
        }
        PrivacyState state = PresentationState.state;
        if (state != null) {
            state.needsFrame = false;
        }
        return UnitValue.INSTANCE;
    }
}
