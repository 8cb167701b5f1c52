package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One incoming share as ShareReceiverActivity hands it over: text, title, the attachments and the
 * share entry it came through. ready is set once the attachments' metadata has been read.
 */
public final class ShareBatch {
    public final String id;
    public final String text;
    public final String title;
    public final List entries;
    public final ShareTarget target;
    public final boolean ready;

    public ShareBatch(String id, String text, String title, List entries, ShareTarget target, boolean ready) {
        this.id = id;
        this.text = text;
        this.title = title;
        this.entries = entries;
        this.target = target;
        this.ready = ready;
    }

    /**
     * Kotlin's data-class copy with the entries given: a set mask bit keeps that field, and the
     * registry's masks leave only readiness (bit 5) to choose: cleared, once the metadata is read,
     * the copy is ready.
     */
    public static ShareBatch copy(ShareBatch batch, List newEntries, int mask) {
        return new ShareBatch(batch.id, batch.text, batch.title, newEntries, batch.target, (mask & 32) != 0 ? batch.ready : true);
    }

    /** The batch as getPendingBatch answers it. */
    public final Map toMap() {
        ArrayList items = new ArrayList(entries.size());
        for (Object entry : entries) {
            items.add(((ShareEntry) entry).toMap());
        }
        return MapBuilder.of(new KeyValue[]{new KeyValue("batchId", id), new KeyValue("text", text), new KeyValue("title", title), new KeyValue("target", target.key), new KeyValue("items", items)});
    }
}
