package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.peldetia.im_app.ChatClipboardImageProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Puts an image on the clipboard (write), and streams the current image into the pipe of one read
 * of ChatClipboardImageProvider, giving the provider's read permit back when the read ends.
 */
public final class ClipboardImageWriter implements ContentProvider.PipeDataWriter<String> {
    public final ChatClipboardImageProvider provider;

    public ClipboardImageWriter(ChatClipboardImageProvider provider) {
        this.provider = provider;
    }

    /**
     * Only PNG, JPEG, GIF and WebP images of 1 byte to 20 MiB are taken; anything else is an
     * IllegalArgumentException. A new id per image keeps an older clip's URI from reading it.
     */
    public static void write(Context context, String mime, byte[] bytes) {
        String extension;
        switch (mime) {
            case "image/png":
                extension = "png";
                break;
            case "image/jpeg":
                extension = "jpg";
                break;
            case "image/gif":
                extension = "gif";
                break;
            case "image/webp":
                extension = "webp";
                break;
            default:
                throw new IllegalArgumentException("Unsupported clipboard image type");
        }
        if (bytes.length == 0 || bytes.length > 20971520) {
            throw new IllegalArgumentException("Clipboard image size out of range");
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            throw new IllegalStateException("Clipboard is unavailable");
        }
        String id = UUID.randomUUID().toString();
        ClipboardImage image = new ClipboardImage(id, "image." + extension, mime, bytes.clone());
        ChatClipboardImageProvider.currentImage.value.set(image);
        Uri uri = ClipboardImageUris.forId(context, id);
        clipboard.setPrimaryClip(ClipData.newUri(context.getContentResolver(), "image", uri));
    }

    @Override
    public void writeDataToPipe(ParcelFileDescriptor output, Uri uri, String mimeType, Bundle opts, String id) {
        try (FileOutputStream out = new FileOutputStream(output.getFileDescriptor())) {
            ClipboardImage image = (ClipboardImage) ChatClipboardImageProvider.currentImage.value.get();
            // The image may have been replaced since the open; the reader then gets nothing.
            if (image != null && image.id.equals(id)) {
                out.write(image.bytes);
            }
        } catch (IOException ignored) {
            // The reader closed its end early.
        } finally {
            provider.readPermits.release();
        }
    }
}
