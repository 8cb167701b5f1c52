package unnamed;

/**
 * Options of one decode; the decoders here read none of them.
 */
public final class DecodeOptions {
}
