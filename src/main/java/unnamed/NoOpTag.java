/*
 * A tag whose start, time-recording, close and end methods do nothing; a single shared instance
 * named "unusedTag" is created at class load as UNUSED_TAG.
 */
package unnamed;

public final class NoOpTag extends TagBase {
    public static final NoOpTag UNUSED_TAG;

    public NoOpTag(String name) {
        super(name);
    }
    @Override
    public final void start() {}
    @Override
    public final void recordTime(long value) {}
    @Override
    public final void close() {}
    @Override
    public final void endAt(long timestamp) {}

    static {
        NoOpTag noOpTag = new NoOpTag("unusedTag");
        UNUSED_TAG = noOpTag;
    }
}
