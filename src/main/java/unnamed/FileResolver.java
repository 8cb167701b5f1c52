package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Resolves a relative path that the Dart side names under one of the app's directories: plain
 * segments only (no absolute path, no "." or ".."), within the depth limit, and still inside the
 * base once links are followed. A bad path is a bad argument.
 */
public final class FileResolver {
    public final PermitPool limits;

    public FileResolver(PermitPool limits) {
        this.limits = limits;
    }

    public File resolve(File base, String path, boolean createParents) {
        String[] segments = path.split("/", -1);
        if (path.isEmpty() || segments.length > limits.maxSegments) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (String segment : segments) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..") || segment.indexOf('\0') >= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        File file = new File(base, path);
        try {
            File parent = file.getParentFile();
            if (createParents && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IllegalStateException("Cannot create " + parent);
            }
            String root = base.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(root)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
