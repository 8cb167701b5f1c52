/*
 * Dispatches method-channel calls to Android actions on a MainActivity, with the kind fixed at
 * construction choosing one of five groups: clipboard image writing, moving the task to the
 * background, installing an APK through a content URI, clearing application user data, and a
 * storage group for pickers, document reads, chunked reads and writes, and metadata. Every branch
 * answers through the MethodResult with success, error with a code string, or notImplemented for
 * an unknown method name, except when the install branch finds no matching root. Storage calls
 * pass the result to activity.runOnStorageWorker together with a task, so they answer later.
 * Picker calls park the result in the activity's pendingOpenResult or pendingPickResult, and only
 * one picker may be pending across both fields.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.peldetia.im_app.ChatClipboardImageProvider;
import com.peldetia.im_app.MainActivity;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Set;

public final class MainMethodHandler implements CallHandler {
    /**
     * Selects the branch in onMethodCall: 0 writes clipboard images, 1 moves the task back, 2
     * installs an APK, 3 clears user data, and any other value runs the storage group.
     */
    public final int kind;
    public final MainActivity activity;

    public MainMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                int i = MainActivity.NO_REQUEST;
                // Only writeImage is handled here; it runs when the activity is not destroyed, has
                // window focus and isAccessAllowed() returns false, and otherwise
                // clipboard_unavailable is sent.
                if (!Intrinsics.areEqual(call.method, "writeImage")) {
                    result.notImplemented();
                } else if (!activity.destroyed && activity.hasWindowFocus() && !activity.isAccessAllowed()) {
                    try {
                        String mime = (String) call.argument("mime");
                        byte[] bytes = (byte[]) call.argument("bytes");
                        // A missing mime or bytes argument throws IllegalArgumentException, which
                        // the first catch turns into invalid_clipboard_image, as it does for any
                        // IllegalArgumentException thrown by ClipboardImageWriter.write.
                        if (mime == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        if (bytes == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        AtomicValue image = ChatClipboardImageProvider.currentImage;
                        ClipboardImageWriter.write(activity, mime, bytes);
                        result.success(null);
                    } catch (IllegalArgumentException e) {
                        result.error("invalid_clipboard_image", "Invalid clipboard image", null);
                    } catch (RuntimeException e) {
                        result.error("clipboard_write_failed", "Could not copy image", null);
                    }
                } else {
                    result.error("clipboard_unavailable", "Clipboard is unavailable", null);
                }
                return;
            }
            case 1: {
                Activity activity = this.activity;
                int i = MainActivity.NO_REQUEST;
                if (Intrinsics.areEqual(call.method, "moveToBackground")) {
                    // Passing true moves the whole task back even when this activity is not the
                    // task root; the call answers null and does not finish anything.
                    activity.moveTaskToBack(true);
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 2: {
                Context context = this.activity;
                int i = MainActivity.NO_REQUEST;
                if (Intrinsics.areEqual(call.method, "installApk")) {
                    String apkPath = (String) call.argument("path");
                    // A null path gives INVALID_ARG and a path that does not exist gives
                    // FILE_NOT_FOUND, so the URI is built only for an existing file.
                    if (apkPath != null) {
                        File file = new File(apkPath);
                        if (file.exists()) {
                            // The authority is the package name plus ".fileprovider"; pathRoots
                            // supplies both the named roots used in the loop below and the
                            // authority put into the URI.
                            PathRoots pathRoots = FileProvider.c(0, context, context.getPackageName() + ".fileprovider");
                            String canonicalPath;
                            try {
                                // The canonical path resolves "..", "." and symbolic links, so the
                                // prefix test below compares the file's real location with each
                                // root.
                                canonicalPath = file.getCanonicalPath();
                            } catch (IOException e) {
                                Failures.fail(file, "Failed to resolve canonical path for ");
                                return;
                            }
                            // Pick the configured root with the longest path that contains the file
                            Map.Entry entry = null;
                            for (Map.Entry next : (Set<Map.Entry>) (Set) pathRoots.roots.entrySet()) {
                                String path = ((File) next.getValue()).getPath();
                                // Appending "/" to the root stops a sibling from matching: root
                                // /d/files does not contain /d/files2/a.apk. With roots /d/files
                                // and /d/files/updates and the file /d/files/updates/a.apk, both
                                // match and the longer, /d/files/updates, is kept.
                                if (FileProvider.a(canonicalPath).startsWith(FileProvider.a(path).concat("/"))
                                        && (entry == null
                                        || path.length() > ((File) entry.getValue()).getPath().length())) {
                                    entry = next;
                                }
                            }
                            if (entry != null) {
                                String rootPath = ((File) entry.getValue()).getPath();
                                // For root /d/files/updates, which has no trailing slash, one
                                // extra character is skipped and the relative path is a.apk; a
                                // root ending in "/" already covers the separator.
                                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                                        : canonicalPath.substring(rootPath.length() + 1);
                                String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
                                Uri uri = new Uri.Builder().scheme("content").authority(pathRoots.authority)
                                        .encodedPath(encodedPath).build();
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                // The read grant lets the package installer open the content URI,
                                // and the flag is carried on the intent that is started.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                // TRUE only means the installer was launched; the outcome of the
                                // install is not reported back.
                                result.success(Boolean.TRUE);
                            } else {
                                // When no configured root contains the file, this branch calls no
                                // method on result itself.
                                Failures.report(CommonUtils.concatTwo("Failed to find configured root that contains ", canonicalPath));
                            }
                        } else {
                            result.error("FILE_NOT_FOUND", "APK file not found", null);
                        }
                    } else {
                        result.error("INVALID_ARG", "path is required", null);
                    }
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                int i = MainActivity.NO_REQUEST;
                if (Intrinsics.areEqual(call.method, "clearApplicationUserData")) {
                    // When the service is missing or of another type, manager is null and that
                    // null is handed to ClearUserDataAction.
                    Object systemService = activity.getSystemService("activity");
                    ActivityManager manager = systemService instanceof ActivityManager
                            ? (ActivityManager) systemService : null;
                    PrivacyLockController session = activity.getSession();
                    ClearUserDataAction action = new ClearUserDataAction(manager);
                    boolean booleanValue;
                    // The session must be the very object held in PresentationState.active; any
                    // other session gives false without running the action.
                    if (PresentationState.active == session) {
                        // With the lock not enabled, the action runs directly and any
                        // RuntimeException counts as false.
                        if (!PrivacyLockController.state().isEnabled()) {
                            try {
                                booleanValue = (Boolean) action.invoke();
                            } catch (RuntimeException e) {
                                booleanValue = false;
                            }
                        } else {
                            // The action runs under the session's secure store. On failure the
                            // session is invalidated and its state changed before false is reported.
                            try {
                                booleanValue = session.secureStore().runWithDataClearMarker(action);
                            } catch (RuntimeException e) {
                                session.invalidate();
                                session.onStateChanged();
                                booleanValue = false;
                            }
                        }
                    } else {
                        booleanValue = false;
                    }
                    // This group always answers with success and a boolean; failures are reported
                    // as false, never as an error.
                    result.success(booleanValue);
                } else {
                    result.notImplemented();
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                int i = MainActivity.NO_REQUEST;
                // While data is being cleared only the closing operations are still allowed
                if (!activity.finished && (!activity.isAccessAllowed() || CollectionUtils.listOf(new String[]{"closeFd",
                        "closeReadFd", "finishWrite", "deleteDocument"}).contains(call.method))) {
                    String method = call.method;
                    // A null method name would make the String switch throw NullPointerException,
                    // so it is answered with notImplemented first.
                    if (method == null) {
                        result.notImplemented();
                        return;
                    }
                    switch (method) {
                        case "readAiImage":
                        case "readAiDocument": {
                            // Both read methods share validation; isImage chooses the size limit
                            // and is passed on to DocumentReader.
                            boolean isImage = Intrinsics.areEqual(call.method, "readAiImage");
                            Uri uri;
                            try {
                                Object target = call.argument("targetUri");
                                String authority = activity.getPackageName() + ".fileprovider";
                                String targetUri;
                                // A targetUri that is missing or not a String throws
                                // IllegalArgumentException and ends in INVALID_URI before any
                                // parsing.
                                if (target instanceof String) {
                                    targetUri = (String) target;
                                } else {
                                    targetUri = null;
                                }
                                if (targetUri == null) {
                                    throw new IllegalArgumentException();
                                }
                                try {
                                    // Lets the checked exception be caught below
                                    if (false) {
                                        throw (URISyntaxException) null;
                                    }
                                    // The URI string is checked against this app's own
                                    // fileprovider authority; an IllegalArgumentException from the
                                    // check, or a URISyntaxException wrapped below, also ends in
                                    // INVALID_URI.
                                    ArgumentChecks.checkContentUriAuthority(targetUri, authority);
                                } catch (URISyntaxException e) {
                                    throw new IllegalArgumentException(e);
                                }
                                uri = Uri.parse(targetUri);
                            } catch (IllegalArgumentException e) {
                                result.error("INVALID_URI", "Invalid selected document", null);
                                return;
                            }
                            int limitMb;
                            // Documents get 8 MiB, and images 16 MiB, or 20 MiB when avatar or
                            // compress is exactly Boolean.TRUE; a null or false argument keeps 16.
                            if (!isImage) {
                                limitMb = 8;
                            } else {
                                Object avatar = call.argument("avatar");
                                Boolean yes = Boolean.TRUE;
                                limitMb = Intrinsics.areEqual(avatar, yes) || Intrinsics.areEqual(call.argument("compress"), yes) ? 20 : 16;
                            }
                            // The limit goes in bytes: 20 * 1048576 = 20971520 and 8 * 1048576 =
                            // 8388608.
                            DocumentReader documentReader = new DocumentReader(activity, uri, limitMb * 1048576, isImage);
                            activity.runOnStorageWorker(result, documentReader);
                            return;
                        }
                        case "deleteDocument": {
                            String targetUri = (String) call.argument("targetUri");
                            if (targetUri == null) {
                                result.error("INVALID_ARG", "targetUri required", null);
                                return;
                            }
                            // Deletion needs a non-null targetUri and runs on the storage worker
                            // as a UriTask with mode 5.
                            UriTask task = new UriTask(activity, targetUri, 5);
                            activity.runOnStorageWorker(result, task);
                            return;
                        }
                        case "readChunk": {
                            String targetUri = (String) call.argument("targetUri");
                            Integer maxBytesArg = (Integer) call.argument("maxBytes");
                            int maxBytes;
                            if (maxBytesArg != null) {
                                maxBytes = maxBytesArg;
                            } else {
                                // An absent maxBytes defaults to 65536, the largest size allowed.
                                maxBytes = 65536;
                            }
                            // maxBytes must lie in 1..65536, so 0 and 65537 both give INVALID_ARG,
                            // as does a null targetUri.
                            if (targetUri != null && 1 <= maxBytes && maxBytes < 65537) {
                                ReadChunkTask task = new ReadChunkTask(activity, targetUri, maxBytes);
                                activity.runOnStorageWorker(result, task);
                                return;
                            }
                            result
                                    .error("INVALID_ARG",
                                    "targetUri and maxBytes up to 64 KiB required", null);
                            return;
                        }
                        case "chooseLocation": {
                            // Either pending field being set means a picker is open, so both the
                            // create picker and the open picker answer PICKER_BUSY.
                            if (activity.pendingOpenResult == null && activity.pendingPickResult == null) {
                                String fileName = (String) call.argument("fileName");
                                if (fileName == null) {
                                    // The suggested file name defaults to "download".
                                    fileName = "download";
                                }
                                String mime = (String) call.argument("mime");
                                if (mime != null) {
                                    // A blank or absent mime type falls back to
                                    // application/octet-stream.
                                    if (StringFunctions.isBlank(mime)) {
                                        mime = null;
                                    }
                                    if (mime == null) {
                                        mime = "application/octet-stream";
                                    }
                                } else {
                                    mime = "application/octet-stream";
                                }
                                // The result is stored before the launch so the pending field is
                                // already set when the picker returns; it answers later, not here.
                                activity.pendingOpenResult = result;
                                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                                intent.addCategory("android.intent.category.OPENABLE");
                                intent.setType(mime);
                                intent.putExtra("android.intent.extra.TITLE", fileName);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                try {
                                    // Request code 10001 keeps the create picker apart from the
                                    // open picker's 10002.
                                    activity.startActivityForResult(intent, 10001);
                                    return;
                                } catch (Exception e) {
                                    // As for chooseReadLocation: a failed launch frees the picker.
                                    activity.pendingOpenResult = null;
                                    result.error("PICKER_UNAVAILABLE", e.getMessage(), null);
                                    return;
                                }
                            }
                            result.error("PICKER_BUSY", "A file picker is already active", null);
                            return;
                        }
                        case "writeChunk": {
                            String targetUri = (String) call.argument("targetUri");
                            byte[] bytes = (byte[]) call.argument("bytes");
                            // The payload may be at most 65536 bytes; an empty array passes, while
                            // a null targetUri or null bytes give INVALID_ARG.
                            if (targetUri != null && bytes != null && bytes.length <= 65536) {
                                UriPayloadTask task = new UriPayloadTask(activity, targetUri, bytes, 2);
                                activity.runOnStorageWorker(result, task);
                                return;
                            }
                            result
                                    .error("INVALID_ARG",
                                    "targetUri and bytes up to 64 KiB required", null);
                            return;
                        }
                        case "closeReadFd": {
                            String targetUri = (String) call.argument("targetUri");
                            // targetUri goes to the task as given, even when null; only these
                            // close operations skip the null check.
                            UriTask task = new UriTask(activity, targetUri, 0);
                            activity.runOnStorageWorker(result, task);
                            return;
                        }
                        case "openReadFd": {
                            String targetUri = (String) call.argument("targetUri");
                            Uri uri;
                            if (targetUri != null) {
                                uri = Uri.parse(targetUri);
                            } else {
                                uri = null;
                            }
                            // Only a URI whose scheme is content is accepted, so file: or http:
                            // strings give INVALID_ARG.
                            if (targetUri != null && uri != null && Intrinsics.areEqual(uri.getScheme(), "content")) {
                                UriPayloadTask task = new UriPayloadTask(activity, targetUri, uri, 1);
                                activity.runOnStorageWorker(result, task);
                                return;
                            }
                            result.error("INVALID_ARG", "A content targetUri is required", null);
                            return;
                        }
                        case "closeFd": {
                            String targetUri = (String) call.argument("targetUri");
                            UriTask task = new UriTask(activity, targetUri, 4);
                            activity.runOnStorageWorker(result, task);
                            return;
                        }
                        case "chooseReadLocations":
                        case "chooseReadLocation": {
                            if (activity.pendingOpenResult == null && activity.pendingPickResult == null) {
                                Integer maxItems;
                                if (Intrinsics.areEqual(call.method, "chooseReadLocations")) {
                                    int parsedMaxItems;
                                    try {
                                        // Only the plural method reads maxItems; an
                                        // IllegalArgumentException from PickLimits.parseMaxItems
                                        // becomes INVALID_ARG.
                                        parsedMaxItems = PickLimits.parseMaxItems(call.argument("maxItems"));
                                    } catch (IllegalArgumentException e) {
                                        result.error("INVALID_ARG", "maxItems must be 1 or 100", null);
                                        return;
                                    }
                                    maxItems = parsedMaxItems;
                                } else {
                                    maxItems = null;
                                }
                                // pickResult and result are the same object, kept in
                                // pendingPickResult for the later answer.
                                MethodChannelResult pickResult = activity.pendingPickResult = result;
                                // A null mode marks a single pick; the plural method stores its
                                // parsed limit.
                                activity.pendingPickMode = maxItems;
                                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                                intent.addCategory("android.intent.category.OPENABLE");
                                intent.setType(Intrinsics.areEqual(call.argument("imagesOnly"), Boolean.TRUE) ? "image/*" : "*/*");
                                intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                                if (maxItems != null) {
                                    // With maxItems of 1 the extra is set to false explicitly; for
                                    // the single-pick method it is not set at all.
                                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE",
                                            maxItems.intValue() > 1);
                                }
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    activity.startActivityForResult(intent, 10002);
                                    return;
                                } catch (Exception e) {
                                    // Both pending fields are cleared before the error so a later
                                    // picker call is not rejected as busy.
                                    activity.pendingPickResult = null;
                                    activity.pendingPickMode = null;
                                    pickResult.error("PICKER_UNAVAILABLE", e.getMessage(), null);
                                    return;
                                }
                            }
                            result.error("PICKER_BUSY", "A file picker is already active", null);
                            return;
                        }
                        case "finishWrite": {
                            String targetUri = (String) call.argument("targetUri");
                            if (targetUri == null) {
                                result.error("INVALID_ARG", "targetUri required", null);
                                return;
                            }
                            // finishWrite, queryMetadata and openWriteFd share one shape: a null
                            // targetUri gives INVALID_ARG, otherwise a UriTask with mode 2, 3 or 1
                            // runs on the storage worker.
                            UriTask task = new UriTask(activity, targetUri, 2);
                            activity.runOnStorageWorker(result, task);
                            return;
                        }
                        case "queryMetadata": {
                            String targetUri = (String) call.argument("targetUri");
                            if (targetUri == null) {
                                result.error("INVALID_ARG", "targetUri required", null);
                                return;
                            }
                            UriTask task = new UriTask(activity, targetUri, 3);
                            activity.runOnStorageWorker(result, task);
                            return;
                        }
                        case "openWriteFd": {
                            String targetUri = (String) call.argument("targetUri");
                            if (targetUri == null) {
                                result.error("INVALID_ARG", "targetUri required", null);
                                return;
                            }
                            UriTask task = new UriTask(activity, targetUri, 1);
                            activity.runOnStorageWorker(result, task);
                            return;
                        }
                        default:
                            result.notImplemented();
                            return;
                    }
                } else {
                    // Reached when the activity is finished, or when isAccessAllowed() returns
                    // true and the method is none of closeFd, closeReadFd, finishWrite and
                    // deleteDocument.
                    result.error("DATA_RESET", "Local application data is being cleared", null);
                }
                return;
            }
        }
    }
}
