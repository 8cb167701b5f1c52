package unnamed;

/**
 * Key creation function registered for a parameters type; kind says which (4: AES-GCM-SIV).
 */
public final class i4 {
    public final int kind;

    public i4(int kind) {
        this.kind = kind;
    }
}
