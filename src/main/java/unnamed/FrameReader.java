package unnamed;

/**
 * Loads the data of a model (such as a content URI) for the image decoders.
 */
public interface FrameReader {
}
