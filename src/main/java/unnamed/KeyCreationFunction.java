package unnamed;

/**
 * Key creation function registered for a parameters type; kind says which (4: AES-GCM-SIV).
 */
public final class KeyCreationFunction {
    public final int kind;

    public KeyCreationFunction(int kind) {
        this.kind = kind;
    }
}
