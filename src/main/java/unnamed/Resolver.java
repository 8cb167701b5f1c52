package unnamed;

/** Resolves the mode of a request from its table. */
public final class Resolver {
    public final ModeTable table;

    public Resolver(ModeTable table) {
        this.table = table;
    }
}
