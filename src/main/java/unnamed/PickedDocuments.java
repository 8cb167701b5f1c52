package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** The documents a multiple pick returned, as content URI strings. */
public abstract class PickedDocuments {
    /**
     * The clip data's items, or the single data URI when there is no clip data: 1 to maxItems
     * distinct content URIs of other apps' providers (not ownAuthority). Anything else is an
     * IllegalArgumentException.
     */
    public static List collect(int maxItems, String dataUri, int clipCount, String ownAuthority, Converter itemAt) {
        ArrayList<String> raw = new ArrayList<>();
        if (clipCount > 0) {
            for (int i = 0; i < clipCount; i++) {
                raw.add((String) itemAt.convert(i));
            }
        } else if (dataUri != null) {
            raw.add(dataUri);
        }
        if (raw.isEmpty() || raw.size() > maxItems) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        LinkedHashSet<String> uris = new LinkedHashSet<>();
        for (String uri : raw) {
            if (uri == null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            try {
                ArgumentChecks.checkContentUriAuthority(uri, ownAuthority);
            } catch (Exception e) {
                // A malformed URI is refused like any other bad item.
                throw new IllegalArgumentException(e);
            }
            uris.add(uri);
        }
        return new ArrayList<>(uris);
    }
}
