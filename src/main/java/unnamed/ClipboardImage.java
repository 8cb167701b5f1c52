package unnamed;

/** The image that app.chat_media_clipboard last put on the clipboard, served by ChatClipboardImageProvider. */
public final class ClipboardImage {
    public final String id;
    public final String displayName;
    public final String mimeType;
    public final byte[] bytes;

    public ClipboardImage(String id, String displayName, String mimeType, byte[] bytes) {
        this.id = id;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.bytes = bytes;
    }
}
