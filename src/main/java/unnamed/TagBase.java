package unnamed;

/**
 * A named timing tag: started, given times, ended at a timestamp and closed.
 */
public abstract class TagBase {
    public final String name;

    public TagBase(String name) {
        this.name = name;
    }

    public abstract void start();

    public abstract void recordTime(long value);

    public abstract void close();

    public abstract void endAt(long timestamp);
}
