package unnamed;

/** The marker a state holder (CameraCaptureNode kind 8) starts with before its first value. */
public final class InitialValue {
    public static final InitialValue INSTANCE = new InitialValue();

    private InitialValue() {
    }
}
