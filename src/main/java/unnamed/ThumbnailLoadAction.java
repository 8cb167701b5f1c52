package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * loadItemThumbnail's work: decodes an image item of the pending batch into a small PNG preview
 * ({previewBytes, previewWidth, previewHeight}), or null when it cannot be decoded. The task is
 * checked against the current settings generation before and after the decode.
 */
public final class ThumbnailLoadAction implements Converter {
    public final IncomingShareHandler handler;
    public final ShareEntry item;

    public ThumbnailLoadAction(IncomingShareHandler handler, ShareEntry item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public Object convert(Object obj) {
        ShareTask task = (ShareTask) obj;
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
}
