package unnamed;

/** Takes one value; callbacks that report a single result implement it. */
public interface ValueConsumer {
    void accept(Object value);
}
