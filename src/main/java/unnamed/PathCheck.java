package unnamed;

import java.io.File;
import java.nio.file.Files;

/**
 * The file tests ThemePathValidator and the privacy data reset take. Kinds 27 and 20 ask whether
 * the file is a symbolic link, so a theme path cannot leave its private root through one and the
 * reset never deletes through one.
 */
public final class PathCheck implements FileCheck {
    public final int kind;

    public PathCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object file) {
        return Files.isSymbolicLink(((File) file).toPath());
    }
}
