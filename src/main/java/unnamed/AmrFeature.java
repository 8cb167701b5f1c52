package unnamed;

/**
 * The request that a data source writes out before it sends the body.
 */
public interface AmrFeature {
}
