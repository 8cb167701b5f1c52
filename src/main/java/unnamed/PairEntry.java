package unnamed;

/** One candidate pair kept for the ICE lines: its rank, its index in the report, and its line text. */
public final class PairEntry {
    public final int rank;
    public final int index;
    public final String line;

    public PairEntry(int rank, int index, String line) {
        this.rank = rank;
        this.index = index;
        this.line = line;
    }
}
