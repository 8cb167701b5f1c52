package unnamed;

/**
 * Function object registered with a primitive constructor; kind says which key type's primitive it
 * builds (24: AES-GCM-SIV).
 */
public final class PrimitiveFunction {
    public final int kind;

    public PrimitiveFunction(int kind) {
        this.kind = kind;
    }
}
