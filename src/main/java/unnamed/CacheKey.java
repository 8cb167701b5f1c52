package unnamed;

/**
 * A key of a grouped LRU map; equal keys share one node, so implementations define equals and
 * hashCode.
 */
public interface CacheKey {
}
