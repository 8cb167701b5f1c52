package unnamed;

/**
 * What a camera capture result tells about its frame: its tags, focus mode, timestamp and the
 * 3A states.
 */
public interface FrameInfo {
    FrameMetadata getImageInfo();

    FrameMode getMode();

    long getTimestamp();

    FrameRotation getRotation();

    FrameDepth getDepth();

    FrameType getType();
}
