package unnamed;

/** CloseUtils under the name some callers use. */
public abstract class CloseableHelpers extends CloseUtils {}
