package unnamed;

/** datatransport's clock: the current time in milliseconds on its own time base. */
public interface TimeSource {
    long getTime();
}
