package unnamed;

import java.io.File;
import java.nio.file.Files;

/**
 * The file steps of the app-storage wipe (MultiHandler type 18, StorageCleaner, the privacy data
 * reset): kind 3 steps from a file to its parent directory; the other kinds tell whether a path is
 * a symbolic link, which the wipe never follows.
 */
public final class StorageFunction implements SequenceMapper {
    public final int kind;

    public StorageFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object obj) {
        File file = (File) obj;
        if (kind == 3) {
            return file.getParentFile();
        }
        return Files.isSymbolicLink(file.toPath());
    }
}
