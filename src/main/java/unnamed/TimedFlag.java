/*
 * Mutable pair of a boolean flag and a long timestamp, with no logic of its own.
 */
package unnamed;

public final class TimedFlag {
    public long timestamp;
    public boolean enabled;
}
