/*
 * Accepts a custom theme directory only if it lies inside the theme_network folder under the given
 * files directory. Each failed check reports through Failures.report and returns null; on success
 * the canonical theme directory is returned. The caller supplies the symlink test as a FileCheck,
 * which is applied to the root and to each ancestor of the theme path.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class ThemePathValidator {
    public static File resolveThemePath(File externalFilesDir, String customThemePath, FileCheck isSymlink) throws IOException {
        File canonicalFilesDir = externalFilesDir.getCanonicalFile();
        File themeRoot = new File(canonicalFilesDir, "theme_network");
        // The root must not be a symlink, its path must already be canonical and it must be a
        // directory.
        if (!((Boolean) isSymlink.invoke(themeRoot)).booleanValue()) {
            File canonicalRoot = themeRoot.getCanonicalFile();
            if (!StringFunctions.areEqual(canonicalRoot, themeRoot)) {
                Failures.report("Failed requirement.");
                return null;
            } else if (!canonicalRoot.isDirectory()) {
                Failures.report("Failed requirement.");
                return null;
            } else {
                File absoluteFile = new File(customThemePath).getAbsoluteFile();
                String path = absoluteFile.getPath();
                // Any "." or ".." segment in the absolute path is rejected before
                // canonicalization, so root/../x fails even when it would resolve back inside.
                for (String segment : (List<String>) StringFunctions.split(path, new char[]{File.separatorChar})) {
                    if (StringFunctions.areEqual(segment, ".") || StringFunctions.areEqual(segment, "..")) {
                        Failures.report("Failed requirement.");
                        return null;
                    }
                }
                File canonicalTheme = absoluteFile.getCanonicalFile();
                if (!canonicalTheme.isDirectory()) {
                    Failures.report("Failed requirement.");
                    return null;
                } else if (!canonicalTheme.equals(canonicalRoot)) {
                    String themePath = canonicalTheme.getPath();
                    if (!StringFunctions.startsWith(themePath, canonicalRoot.getPath() + File.separator, false)) {
                        Failures.report("Failed requirement.");
                        return null;
                    }
                }
                // Walk up from the theme path; no ancestor may be a symlink before the root is reached.
                for (File current = absoluteFile; current != null; current = current.getParentFile()) {
                    if (((Boolean) isSymlink.invoke(current)).booleanValue()) {
                        Failures.report("Failed requirement.");
                        return null;
                    }
                    // Success needs an ancestor whose canonical form is the root. If the walk
                    // passes the filesystem top without finding one, the path is rejected below.
                    if (StringFunctions.areEqual(current.getCanonicalFile(), canonicalRoot)) {
                        return canonicalTheme;
                    }
                }
                Failures.report("Theme path does not descend from its private root");
                return null;
            }
        } else {
            Failures.report("Failed requirement.");
            return null;
        }
    }
}
