package unnamed;

/**
 * Owner of the codec list that CodecPriorityComparator sorts.
 */
public final class CodecHost {
}
