package unnamed;

/** Thrown when bytes are not a valid encoding of the message being parsed. */
public final class InvalidProtocolBufferException extends ShadedInvalidProtocolBufferException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
