/*
 * Abstract Closeable SafeBase subclass; loading it first touches SafeBase.Y.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase
    extends SafeBase
    implements Closeable, AutoCloseable {
  static {
    SafeBase.Y.getClass();
  }
}
