package unnamed;

/** Listener of the capture node's request (0 and 1) and error (2) edges. */
public final class NodeConsumer implements ValueConsumer {
    public final CaptureNode node;
    public final int kind;

    public NodeConsumer(CaptureNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            node.onError(value);
        } else {
            node.onRequest(value);
        }
    }
}
