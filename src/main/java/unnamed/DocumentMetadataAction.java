package unnamed;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The work of a document pick with several items: for each picked content URI of another app's
 * provider, its {uri, displayName, mimeType, size}. The name falls back to the last path segment,
 * and the size stays null when the provider gives none.
 */
public final class DocumentMetadataAction implements Converter {
    public final IncomingShareHandler handler;
    public final List uris;

    public DocumentMetadataAction(IncomingShareHandler handler, List uris) {
        this.handler = handler;
        this.uris = uris;
    }

    @Override
    public Object convert(Object obj) {
        ShareTask task = (ShareTask) obj;
        ArrayList documents = new ArrayList(uris.size());
        for (Object raw : uris) {
            task.holder.checkCancelled();
            Uri uri = handler.resolveUri((String) raw);
            String name = uri.getLastPathSegment();
            Long size = null;
            Cursor cursor = handler.context.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null, task.flags);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int n = cursor.getColumnIndex("_display_name");
                        if (n >= 0 && !cursor.isNull(n)) {
                            name = cursor.getString(n);
                        }
                        int s = cursor.getColumnIndex("_size");
                        if (s >= 0 && !cursor.isNull(s) && cursor.getLong(s) >= 0L) {
                            size = cursor.getLong(s);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            String type = ArgumentChecks.normalizeMimeType(handler.context.getContentResolver().getType(uri));
            documents.add(MapBuilder.of(new KeyValue[]{new KeyValue("uri", uri.toString()), new KeyValue("displayName", name != null ? name : "download"), new KeyValue("mimeType", type), new KeyValue("size", size)}));
        }
        return documents;
    }
}
