package unnamed;

/**
 * Where a data source writes the body it sends.
 */
public interface DataSink {
}
