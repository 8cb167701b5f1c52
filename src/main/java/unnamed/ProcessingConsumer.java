/*
 * Passes one edge's values into a ProcessingNode: kind 0 goes to onPacket and any other kind to
 * onError, and each of those stores the value on the node's executor.
 */
package unnamed;

/** Listener of the processing node's input (0) and error (1) edges. */
public final class ProcessingConsumer implements ValueConsumer {
    public final ProcessingNode node;
    public final int kind;

    public ProcessingConsumer(ProcessingNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            node.onPacket(value);
        } else {
            node.onError(value);
        }
    }
}
