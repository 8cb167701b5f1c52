package unnamed;

/** CloseUtils under the name some callers use. */
public abstract class CursorCloser extends CloseUtils {}
