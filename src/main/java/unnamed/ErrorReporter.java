package unnamed;

/**
 * Where a TimestampedVideoDecoder reports the first decoder error of an init: the codec, the frame
 * marker concerned (0 when none) and the reason. The WebRTC plugin hands it in.
 */
public interface ErrorReporter {
    void onDecoderError(String codecName, long marker, String reason);
}
