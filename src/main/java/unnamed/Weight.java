package unnamed;

/**
 * The bytes one item of the pending share has copied, kept in ConnectionSpecBuilder's map by item
 * id; weight() subtracts the other items' amounts from the batch's 2^31-byte budget.
 */
public final class Weight {
    public final long amount;

    public Weight(long amount) {
        this.amount = amount;
    }
}
