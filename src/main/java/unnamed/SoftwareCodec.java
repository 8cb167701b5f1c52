package unnamed;

/**
 * Codec class of software implementations; CodecPriorityComparator ranks it first.
 */
public final class SoftwareCodec {
}
