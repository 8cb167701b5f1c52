package unnamed;

import java.io.Closeable;

public abstract class CloseableBase
    extends SafeBase
    implements Closeable, AutoCloseable {
  static {
    // Reads SafeBase.SHARED_INSTANCE when this class initializes; getClass() throws if it is null.
    SafeBase.SHARED_INSTANCE.getClass();
  }
}
