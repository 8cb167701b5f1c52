package unnamed;

/** The marker a state holder (CameraCaptureNode kind 8) starts with before it is collected. */
public final class InitialState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }
}
