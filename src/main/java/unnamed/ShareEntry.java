package unnamed;

import java.util.Map;

/**
 * One attachment of an incoming share: its id, the sender's content URI, the MIME type, and the
 * display name and size that are known once the batch's metadata has been read.
 */
public final class ShareEntry {
    public final String id;
    public final String uri;
    public final String mimeType;
    public final String displayName;
    public final Long size;

    public ShareEntry(String id, String uri, String mimeType, String displayName, Long size) {
        this.id = id;
        this.uri = uri;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.size = size;
    }

    public final Map toMap() {
        return MapBuilder.of(new KeyValue[]{new KeyValue("itemId", id), new KeyValue("displayName", displayName), new KeyValue("mimeType", mimeType), new KeyValue("size", size)});
    }
}
