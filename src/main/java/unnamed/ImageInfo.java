package unnamed;

/** What is known of a camera image beyond its pixels: when it was taken and how it is turned. */
public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
