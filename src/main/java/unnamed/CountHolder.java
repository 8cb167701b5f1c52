package unnamed;

/** A count that starts at the given value (SlotHolder's default role keeps one; its use is not known). */
public final class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
