package unnamed;

/**
 * The UTF-8 processor Utf8Processor picks once: kind 1 works through Unsafe, kind 0 through plain
 * array access.
 */
public final class Utf8ProcessorKind {
    public final int kind;

    public Utf8ProcessorKind(int kind) {
        this.kind = kind;
    }
}
