package unnamed;

/** Gives the message info (codec) of the message types it supports. */
public interface MessageFactory {
    boolean supports(Class type);

    MessageCodec codecFor(Class type);
}
