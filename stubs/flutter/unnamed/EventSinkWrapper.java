package unnamed;

/**
 * Stand-in for the sink that EventChannel hands a stream handler, as the handlers that keep it
 * (a SlotHolder role) name it; StreamSinkImpl is the one the channel makes.
 */
public abstract class EventSinkWrapper implements StreamSink {}
