package unnamed;

/**
 * What a data source reports about the exchange once the body has been read.
 */
public interface SourceInfo {
}
