/*
 * Resets the app's on-device data. clearStorageRoot checks that each internal storage directory
 * sits directly under the canonical data root and passes it to fileOps.clearPaths with a set of
 * relative names, which is empty for every root except the files directory. It then clears each
 * shared-preferences file through its editor and passes the preference file names to clearPaths.
 * cleanExternalRoots runs that for the normal context, and again for device-protected storage when
 * that has a different data root. It then checks and clears each external files, cache and media
 * directory. A failed check calls Errors.fail and returns, so the roots after it are left
 * untouched.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class StorageCleaner {
    /**
     * Preference names that skip the editor clear below. Their file names still go into the set
     * passed to clearPaths.
     */
    public static final Set secureStorageKeys = CollectionUtils.toSet(new String[]{"FlutterSecureKeyStorage", "FlutterSecureStorageConfiguration", "FlutterSecureStorageConfiguration:FlutterSecureStorage"});
    public final Context context;
    public final MultiHandler fileOps;
    public final boolean offlineEnabled;

    public StorageCleaner(Context context, boolean z) {
        this.context = context;
        this.offlineEnabled = z;
        this.fileOps = new MultiHandler(new StorageFunction(1));
    }

    public final void clearStorageRoot(Context context, boolean z) throws IOException {
        // The canonical form resolves symbolic links, so the parent checks below compare real
        // paths.
        File canonicalFile = context.getDataDir().getCanonicalFile();

        // Index 4 is the databases directory, found as the parent of a probe path. The probe file
        // itself need not exist.
        File[] defaultDirs = new File[]{context.getFilesDir(), context.getCacheDir(), context.getCodeCacheDir(), context.getNoBackupFilesDir(), context.getDatabasePath("reset_probe").getParentFile()};
        defaultDirs[4].getClass();
        List defaultRoots = CollectionUtils.asList(defaultDirs);

        // Directories under the data root whose names start with "app_"
        ArrayList appDirs = new ArrayList();
        for (Object item : this.fileOps.listFiles(canonicalFile)) {
            String name = ((File) item).getName();
            name.getClass();
            if (StringFunctions.startsWith(name, "app_", false)) {
                appDirs.add(item);
            }
        }
        ArrayList combined = CollectionUtils.plus(defaultRoots, appDirs);

        // Drops repeated roots by absolute path, keeping the first occurrence and the original
        // order.
        HashSet hashSet = new HashSet();
        ArrayList unique = new ArrayList();
        for (Object item : combined) {
            if (hashSet.add(((File) item).getAbsolutePath())) {
                unique.add(item);
            }
        }

        for (Object rootObj : unique) {
            File root = (File) rootObj;
            File parent = root.getParentFile();
            File canonicalParent = parent != null ? parent.getCanonicalFile() : null;
            // A root that is not directly under the data root stops the whole reset. Roots earlier
            // in the list have already been cleared.
            if (!Intrinsics.areEqual(canonicalParent, canonicalFile)) {
                Errors.fail("Unexpected application storage root");
                return;
            }

            Set list;
            // Only the files directory gets a non-empty name set. mbgl-offline.db joins it only
            // when both z and offlineEnabled are true.
            if (root.equals(context.getFilesDir())) {
                BuiltSet ordered = new BuiltSet();
                list = ordered;
                ordered.add("datastore/FlutterSharedPreferences.preferences_pb");

                if (z && this.offlineEnabled) {
                    ordered.add("mbgl-offline.db");
                }

                BuiltMap builder = ordered.backing;
                builder.build();

                if (builder.size <= 0) {
                    list = BuiltSet.EMPTY;
                }
            } else {
                list = EmptySet.INSTANCE;
            }

            // Rebuilt from the canonical root and the directory name, so clearing acts on the real
            // path and not on one through a link.
            File data = new File(canonicalFile, root.getName());
            this.fileOps.clearPaths(data, list, canonicalFile);
        }

        File prefsDir = new File(canonicalFile, "shared_prefs");
        Iterable prefsFiles = this.fileOps.listFiles(prefsDir);
        ArrayList prefNames = new ArrayList();

        for (File fileObj : (Iterable<File>) prefsFiles) {
            String name = fileObj.getName();
            String baseName;
            // Maps a preference file and its backup to one base name: settings.xml and
            // settings.xml.bak both give settings. Any other file is ignored.
            if (name.endsWith(".xml.bak")) {
                String currentName = fileObj.getName();
                currentName.getClass();
                baseName = StringFunctions.removeSuffix(currentName, ".xml.bak");
            } else if (fileObj.getName().endsWith(".xml")) {
                String currentName2 = fileObj.getName();
                currentName2.getClass();
                baseName = StringFunctions.removeSuffix(currentName2, ".xml");
            } else {
                baseName = null;
            }
            if (baseName != null) {
                prefNames.add(baseName);
            }
        }

        // The two fixed names are added even when their files do not exist, so they are always
        // processed.
        Set out = CollectionUtils.toMutableSet(prefNames);
        out.add("FlutterSecureStorage");
        out.add("FlutterSharedPreferences");
        LinkedHashSet fileNames = new LinkedHashSet();

        for (Object nameObj : (Set<String>) out) {
            String name2 = (String) nameObj;
            File xmlFile = new File(prefsDir, name2 + ".xml");
            File bakFile = new File(prefsDir, name2 + ".xml.bak");
            // Each preference's file and its backup go through checkNotSymlink before that
            // preference's editor is touched.
            this.fileOps.checkNotSymlink(xmlFile);
            this.fileOps.checkNotSymlink(bakFile);

            // calculator_privacy is spared only when z is true. Secure-storage names are spared on
            // every pass. Either case counts as success.
            boolean ok = (z && Intrinsics.areEqual(name2, "calculator_privacy")) || secureStorageKeys.contains(name2);
            if (!ok) {
                // commit writes synchronously and returns false on failure, which aborts the rest
                // of the reset.
                ok = context.getSharedPreferences(name2, Context.MODE_PRIVATE).edit().clear().commit();
            }
            if (!ok) {
                Errors.fail("Application preferences could not be cleared");
                return;
            }

            // Collected for every processed name, whether it was spared or cleared.
            fileNames.add(xmlFile.getName());
            fileNames.add(bakFile.getName());
        }

        File prefsParent = prefsDir.getParentFile();
        prefsParent.getClass();
        // prefsParent is the canonical data root, because prefsDir was built from it.
        this.fileOps.clearPaths(prefsDir, fileNames, prefsParent);
    }

    public final void cleanExternalRoots() throws IOException {
        Context ctx = this.context;
        clearStorageRoot(ctx, true);
        // The device-protected context may share the same data directory; the comparison below
        // keeps it from being cleared twice.
        Context deviceProtected = ctx.createDeviceProtectedStorageContext();

        if (!Intrinsics.areEqual(deviceProtected.getDataDir().getCanonicalFile(), ctx.getDataDir().getCanonicalFile())) {
            // Passing false here means calculator_privacy and the offline database get no special
            // treatment on this pass.
            clearStorageRoot(deviceProtected, false);
        }

        // Entries can be null for storage that is not available, and the loop below treats a null
        // entry as a failure.
        File[] filesDirs = ctx.getExternalFilesDirs(null);
        filesDirs.getClass();
        ArrayList roots1 = new ArrayList(filesDirs.length);
        for (int i = 0; i < filesDirs.length; i++) {
            File f = filesDirs[i];

            roots1.add(new KeyValue(f, "files"));
        }

        File[] cacheDirs = ctx.getExternalCacheDirs();
        cacheDirs.getClass();
        ArrayList roots2 = new ArrayList(cacheDirs.length);
        for (int i = 0; i < cacheDirs.length; i++) {
            File f = cacheDirs[i];

            roots2.add(new KeyValue(f, "cache"));
        }

        ArrayList kroots = CollectionUtils.plus(roots1, roots2);

        File[] mediaDirs = ctx.getExternalMediaDirs();
        mediaDirs.getClass();
        ArrayList roots3 = new ArrayList(mediaDirs.length);
        for (int i = 0; i < mediaDirs.length; i++) {
            File f = mediaDirs[i];

            roots3.add(new KeyValue(f, "media"));
        }

        Set allRoots = CollectionUtils.toMutableSet(CollectionUtils.plus(kroots, roots3));

        for (KeyValue item : (List<KeyValue>) CollectionUtils.toList(allRoots)) {
            File file = (File) item.first;
            String kind = (String) item.second;

            // A null root ends the loop with break, while the other failures return. Either way,
            // no further roots are cleared.
            if (file == null) {
                Errors.fail("Application storage is unavailable");
                break;
            }

            // Expected layouts: Android/data/<package>/<kind> and Android/media/<package>
            File appDir = ("media".equals(kind)) ? file : file.getParentFile();
            File kindDir = (appDir != null) ? appDir.getParentFile() : null;
            File androidDir = (kindDir != null) ? kindDir.getParentFile() : null;

            // For example, .../Android/data/<package>/files gives appDir <package>, kindDir data
            // and androidDir Android. For media, the file itself is the package directory.
            boolean expectedAppDir = androidDir != null && Intrinsics.areEqual(appDir.getName(), ctx.getPackageName());
            boolean expectedKindDir = androidDir != null && Intrinsics.areEqual(kindDir.getName(), "media".equals(kind) ? "media" : "data");
            boolean expectedAndroid = androidDir != null && Intrinsics.areEqual(androidDir.getName(), "Android");
            boolean expectedFile = "media".equals(kind) || Intrinsics.areEqual(file.getName(), kind);

            if (!(androidDir == null || !expectedAppDir || !expectedKindDir || !expectedAndroid || !expectedFile)) {
                // kindDir, which is Android/data or Android/media, is the bound passed to
                // clearPaths.
                this.fileOps.clearPaths(file, EmptySet.INSTANCE, kindDir);
            } else {
                Errors.fail("Unexpected external application storage root");
                return;
            }
        }
    }
}
