package unnamed;

/** Takes the wrapper made for a channel. */
public interface WrapperConsumer {
    void accept(Wrapper wrapper);
}
