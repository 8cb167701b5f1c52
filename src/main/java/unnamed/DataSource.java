/*
 * Declares the operations of a data source: a readiness check and preparation, opening a stream
 * and reading a length for each response, writing features, cancelling, and access to its format,
 * sink and info.
 */
package unnamed;

import java.io.IOException;

public interface DataSource {
    public ServiceProvider getFormat();

    public boolean isReady();

    public void prepare();

    public DataSink getSink();

    public void write(AmrFeature feature) throws IOException;

    public SourceStream open(DataSourceResponse element);

    public void cancel();

    public SourceInfo getInfo();

    public long getLength(DataSourceResponse element);
}
