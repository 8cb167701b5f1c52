package unnamed;

/** datatransport's uploader, which hands stored events on to their backend. */
public interface EventTransformer {
}
