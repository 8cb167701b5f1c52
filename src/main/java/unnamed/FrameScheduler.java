/*
 * Declares two calls: submit a timestamp with a ChannelDispatcher, and clear.
 */
package unnamed;

public interface FrameScheduler {
    void submit(long timestamp, ChannelDispatcher dispatcher);

    void clear();
}
