package unnamed;

import java.util.Collections;

/** Called for an item a channel drops undelivered; kind 10 hands it to the batch node's handler. */
public final class ChannelHook {
    public final int kind;
    public final CameraCaptureNode node;

    public ChannelHook(int kind, CameraCaptureNode node) {
        this.kind = kind;
        this.node = node;
    }

    public void onUndelivered(Object item) {
        ((UndeliveredHandler) node.first).onUndelivered(Collections.singletonList(item));
    }
}
