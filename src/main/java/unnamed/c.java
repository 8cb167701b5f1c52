package unnamed;

/**
 * Function object registered with a primitive constructor; kind says which key type's primitive it
 * builds (24: AES-GCM-SIV).
 */
public final class c {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }
}
