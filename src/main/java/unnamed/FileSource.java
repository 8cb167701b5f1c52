package unnamed;

import java.io.File;

/**
 * The file an export writes (kind 8 of the app's merged lambdas, the only one the code builds):
 * ProcessTask discards it when the export fails, so no partial photo is left for the Dart side.
 */
public final class FileSource {
    public final int kind;
    public final File file;

    public FileSource(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    public void discard() {
        file.delete();
    }
}
