package unnamed;

/** AnimatedDecoder under the name ImageDecoderAdapter uses. */
public final class AnimatedDecoding extends AnimatedDecoder {
}
