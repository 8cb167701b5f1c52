package unnamed;

import java.util.function.ToIntFunction;

/** Sort keys of the kept candidate pairs: kind 0 is the rank, any other kind the report index. */
public final class PairOrderKey implements ToIntFunction<PairEntry> {
    public final int kind;

    public PairOrderKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(PairEntry entry) {
        return kind == 0 ? entry.rank : entry.index;
    }
}
