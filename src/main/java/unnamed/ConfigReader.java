package unnamed;

import android.content.Context;

/** Reads the value that a plugin's configuration call answers with. */
public interface ConfigReader {
    Object read(Context context) throws Exception;
}
