package unnamed;

import java.io.InputStream;

/**
 * A stream of source bytes, as data sources open it and stream wrappers read it.
 */
public abstract class SourceStream extends InputStream {
}
