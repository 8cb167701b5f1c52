package unnamed;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * copyItemToStaging's work: copies one item of the pending batch to destinationPath. The limit is
 * the caller's maxBytes or what the batch's 2^31-byte budget still allows, whichever is smaller.
 * Answers the number of bytes copied.
 */
public final class ItemCopyAction implements Converter {
    public final IncomingShareHandler handler;
    public final String destinationPath;
    public final long maxBytes;

    public ItemCopyAction(IncomingShareHandler handler, String destinationPath, long maxBytes) {
        this.handler = handler;
        this.destinationPath = destinationPath;
        this.maxBytes = maxBytes;
    }

    @Override
    public Object convert(Object obj) {
        ShareTask task = (ShareTask) obj;
        ConnectionSpecBuilder registry = ShareRuntime.registry;
        ShareBatch batch = registry.find(task.id);
        if (batch == null) {
            throw new ShareException();
        }
        ShareEntry item = null;
        for (Object entry : batch.entries) {
            if (((ShareEntry) entry).id.equals(task.itemId)) {
                item = (ShareEntry) entry;
            }
        }
        if (item == null) {
            throw new IllegalArgumentException("Unknown share item");
        }
        long limit = Math.min(maxBytes, registry.weight(task.id, task.itemId));
        // A batch finished while the copy ran makes the copy fail, so its file is removed.
        long copied = handler.copyToFile(task, handler.resolveUri(item.uri), new File(destinationPath), limit, count -> {
            if (registry.find(task.id) == null) {
                throw new ShareException();
            }
            return null;
        });
        // What the item took counts against the batch's other items (weight).
        synchronized (registry) {
            if (registry.find(task.id) != null) {
                ((LinkedHashMap) registry.value).put(task.itemId, new Weight(copied));
            }
        }
        return copied;
    }
}
