package unnamed;

/**
 * Whether a decoder can take frames of a size, as the WebRTC plugin answers it from the codec's
 * capabilities when it wraps the decoder in a TimestampedVideoDecoder.
 */
public interface SizeValidator {
    boolean isSizeSupported(int width, int height);
}
