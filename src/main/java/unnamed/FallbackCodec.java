package unnamed;

/**
 * Codec class used when no other one fits; ranked with SoftwareCodec.
 */
public final class FallbackCodec {
}
