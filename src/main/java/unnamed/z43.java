package unnamed;

/**
 * The UTF-8 processor Utf8Processor picks once: kind 1 works through Unsafe, kind 0 through plain
 * array access.
 */
public final class z43 {
    public final int kind;

    public z43(int kind) {
        this.kind = kind;
    }
}
