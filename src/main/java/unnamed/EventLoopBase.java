package unnamed;

/** kotlinx's EventLoopImplPlatform: an event loop that runs on (and wakes) one thread. */
public abstract class EventLoopBase {
    public abstract Thread getThread();
}
