package unnamed;

import java.io.File;

/** Glide's Encoder: writes a resource to a cache file; false when it could not. */
public interface ResourceWriter {
    boolean writeBitmap(Object resource, File file, DecodeOptions options);
}
