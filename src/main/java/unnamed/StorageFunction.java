package unnamed;

import java.io.File;
import java.nio.file.Files;

/**
 * The file steps of the app-storage wipe (MultiHandler type 18, StorageCleaner, the privacy data
 * reset): kind 2 removes a file or an emptied directory and tells whether it is gone, kind 3 steps
 * from a file to its parent directory, and the other kinds tell whether a path is a symbolic link,
 * which the wipe never follows (kind 17 is IncomingShareHandler's). Kind 16 is IncomingShareHandler's
 * predicate that takes every thumbnail task.
 */
public final class StorageFunction implements SequenceMapper {
    public final int kind;

    public StorageFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object obj) {
        if (kind == 16) {
            return Boolean.TRUE;
        }
        File file = (File) obj;
        switch (kind) {
            case 2:
                // A link is removed itself; its target is never touched.
                return file.delete();
            case 3:
                return file.getParentFile();
            default:
                return Files.isSymbolicLink(file.toPath());
        }
    }
}
