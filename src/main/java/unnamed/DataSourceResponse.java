package unnamed;

/**
 * A response whose body a data source opens and measures.
 */
public interface DataSourceResponse {
}
