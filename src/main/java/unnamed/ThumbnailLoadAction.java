package unnamed;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The work of a share task, by kind (the app's lambdas that capture two values, merged):
 * <ul>
 * <li>5 (first the picked URIs, second the IncomingShareHandler): a document pick with several
 * items; for each picked content URI of another app's provider, its {uri, displayName, mimeType,
 * size}. The name falls back to the last path segment, and the size stays null when the provider
 * gives none.</li>
 * <li>6 (first the IncomingShareHandler, second the ShareEntry): loadItemThumbnail; decodes an
 * image item of the pending batch into a small PNG preview ({previewBytes, previewWidth,
 * previewHeight}), or null when it cannot be decoded. The task is checked against the current
 * settings generation before and after the decode.</li>
 * </ul>
 */
public final class ThumbnailLoadAction implements Converter {
    public final Object first;
    public final int kind;
    public final Object second;

    public ThumbnailLoadAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object convert(Object obj) {
        ShareTask task = (ShareTask) obj;
        if (kind == 5) {
            return documentMetadata(task, (List) first, (IncomingShareHandler) second);
        }
        IncomingShareHandler handler = (IncomingShareHandler) first;
        ShareEntry item = (ShareEntry) second;
        try {
            handler.verifyTask(task);
            Uri uri = handler.resolveUri(item.uri);
            Bitmap bitmap = handler.resolver.decodeFromStream(uri, task.holder, task.flags);
            if (bitmap == null) {
                // Formats BitmapFactory cannot probe (HEIF, for one) go through ImageDecoder.
                bitmap = handler.resolver.decodeWithImageDecoder(uri, task.holder, task.flags);
            }
            if (bitmap == null) {
                return null;
            }
            Object preview = ThumbnailFetcher.buildPreview(bitmap, task.holder);
            handler.verifyTask(task);
            return preview;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object documentMetadata(ShareTask task, List uris, IncomingShareHandler handler) {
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
