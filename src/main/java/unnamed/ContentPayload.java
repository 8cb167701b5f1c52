package unnamed;

/**
 * Content handed to a view (pasted, dropped or committed by a keyboard): a clip with its source
 * and flags, held by impl. (ContentInfoWrapper is the keyboard's content info, not this.)
 */
public final class ContentPayload {
    public final ContentPayloadImpl impl;

    public ContentPayload(ContentPayloadImpl impl) {
        this.impl = impl;
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
