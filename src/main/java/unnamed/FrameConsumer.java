package unnamed;

/** The part of a camera that takes a frame sink to draw into. */
public interface FrameConsumer {
    void consume(FrameSink sink);
}
