package unnamed;

/**
 * Encoded payload of an event.
 */
public final class PayloadData {
    public final byte[] bytes;

    public PayloadData(byte[] bytes) {
        this.bytes = bytes;
    }
}
