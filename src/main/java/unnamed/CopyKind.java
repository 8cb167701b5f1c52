package unnamed;

/** What an incoming-share task does; the completion step treats thumbnails apart. */
public enum CopyKind {
    METADATA,
    COPY,
    THUMBNAIL,
    DOCUMENT_COPY,
    DOCUMENT_METADATA
}
