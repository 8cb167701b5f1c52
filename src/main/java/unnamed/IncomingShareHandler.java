/*
 * Serves incoming-share requests for a bridge by running bounded background tasks over share
 * batches kept in ShareRuntime.registry. submitTask admits at most 11 tasks into activeTasks and
 * runs them on the shared task executor. Tasks call verifyTask, resolveUri, processFiles and
 * copyToFile, checking the task's cancel holder between steps. refreshSettings bumps a generation
 * counter whenever the enabled flag or settings version changes, so tasks stamped with an older
 * generation fail verifyTask. close and failAll cancel every tracked task and fail its pending
 * requests.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IncomingShareHandler {
    public final ThumbnailFetcher resolver;
    public final ShareState state;
    public final MultiHandler tracker;
    public final SettingsProvider settingsProvider;
    public EventSink bridge;
    public final Context context;
    /**
     * Tasks that are admitted and not yet finished, in insertion order; submitTask enforces the
     * size cap.
     */
    public final LinkedHashSet activeTasks;
    public final ShareListener resetListener;
    public final ShareListener closeListener;

    public IncomingShareHandler(Context ctx, SettingsProvider settings) {
        settingsProvider = settings;
        context = ctx.getApplicationContext();
        resolver = new ThumbnailFetcher(Objects.requireNonNull(context.getContentResolver()));
        state = new ShareState();
        // Starting from Long.MIN_VALUE makes the first refreshSettings count as a change unless
        // the provider also reports that value.
        state.settingsVersion = Long.MIN_VALUE;
        tracker = new MultiHandler(new StorageFunction(17));
        activeTasks = new LinkedHashSet();
        resetListener = new ShareListener(this, 0);
        closeListener = new ShareListener(this, 1);
    }

    public static void cancelTask(ShareTask task) {
        // The flag is set before the async cancel is queued, so checks inside the running task see
        // the cancellation at once, even if the executor rejects the runnable.
        task.holder.cancelFlag.set(true);
        try {
            ShareRuntime.cancelExecutor.execute(new RunnableTask(3, task));
        } catch (RejectedExecutionException ignored) {
        }
    }

    public static void consumeIntent(Intent intent) {
        // A null intent or any other action returns here without touching the intent.
        if (!StringFunctions.areEqual(intent != null ? intent.getAction() : null, "com.peldetia.im_app.INCOMING_SHARE")) return;
        try {
            // A missing or malformed batch id throws here; the catch below swallows it, but the
            // finally still strips the intent.
            String id = ArgumentChecks.asUuidString(intent.getStringExtra("incomingShareBatchId"));
            if (ShareRuntime.registry.matches(id)) ShareRuntime.clearAll();
        } catch (RuntimeException ignored) {
        } finally {
            // Stripping the extra, clip data and data and resetting the action to MAIN stops the
            // same share from being handled again when the intent is read later.
            intent.removeExtra("incomingShareBatchId");
            intent.setClipData(null);
            intent.setData(null);
            intent.setAction("android.intent.action.MAIN");
        }
    }

    public final void failAll(String code, String message) {
        Set tasks = activeTasks;
        // Iterates a list copy of the set; the set is emptied only after every task is cancelled
        // and every pending request gets the error.
        for (ShareTask task : (List<ShareTask>) CollectionUtils.toList(tasks)) {
            cancelTask(task);
            for (Object pending : task.requests) ((PendingRequest) pending).error(code, message, null);
        }
        tasks.clear();
    }

    /**
     * Ends THUMBNAIL tasks for which the predicate returns true: each is removed, cancelled, and
     * its pending requests succeed with null.
     */
    public final void completeThumbnails(Converter failurePredicate) {
        ArrayList<ShareTask> done = new ArrayList<>();
        LinkedHashSet<ShareTask> tasks = activeTasks;
        for (ShareTask task : tasks) {
            // Matches are collected first, because removing from a LinkedHashSet while iterating
            // over it would throw ConcurrentModificationException.
            if (task.kind == CopyKind.THUMBNAIL && (Boolean) failurePredicate.convert(task)) done.add(task);
        }
        for (ShareTask task : done) {
            tasks.remove(task);
            cancelTask(task);
            for (Object pending : task.requests) ((PendingRequest) pending).success(null);
        }
    }

    public final void verifyTask(ShareTask task) throws ShareException {
        task.holder.checkCancelled();
        Long generation = task.expiresAt;
        // expiresAt holds the generation the task was created under; for example, a task stamped 4
        // fails here once refreshSettings has moved the generation to 5, or when sharing is
        // disabled.
        if (generation == null || !state.enabled || state.generation != generation) throw new ShareException();
        ShareBatch bundle = task.id != null ? ShareRuntime.registry.find(task.id) : null;
        // A batch that has been removed from the registry also fails the task.
        if (bundle == null) throw new ShareException();
    }

    public final Uri resolveUri(String raw) {
        // The raw string is checked against this app's own file-provider authority before it is
        // parsed.
        ArgumentChecks.checkContentUriAuthority(raw, context.getPackageName() + ".fileprovider");
        Uri uri = Uri.parse(raw);
        String auth = uri.getAuthority();
        if (auth == null) {
            Failures.missingValue();
            return null;
        }
        // Strip any user info in front of the provider authority.
        int i = StringFunctions.indexOf(auth, '@', 0, 6);
        if (i != -1) auth = auth.substring(i + 1, auth.length());
        // The provider must be resolvable on this device.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(auth, 0);
        if (info == null) {
            Failures.missingValue();
            return null;
        }
        // A provider owned by this app's own uid is rejected, so only another app's provider is
        // accepted.
        if (info.applicationInfo.uid == context.getApplicationInfo().uid) {
            Failures.requireFailed("Failed requirement.");
            return null;
        }
        return uri;
    }

    /**
     * Copies the content at uri into a new file and returns the byte count. The file is deleted
     * again on any failure after it has been created, including a throw from the predicate, which
     * gets the count last.
     */
    public final long copyToFile(ShareTask task, Uri uri, File file, long expectedSize, Converter failurePredicate) {
        try {
            boolean created = false;
            try {
                ResultHolder holder = task.holder;
                holder.checkCancelled();
                // task.flags goes where the resolver takes a CancellationSignal, so cancellation
                // can also interrupt the open.
                AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r", task.flags);
                if (afd == null) throw new IllegalArgumentException();
                long copied;
                try {
                    FileInputStream input = afd.createInputStream();
                    try {
                        holder.register(input);
                        try {
                            holder.checkCancelled();
                            // O_EXCL makes the open fail if the file already exists, and
                            // O_NOFOLLOW refuses a symbolic link at that path, so an existing file
                            // is never overwritten.
                            FileDescriptor fd = Os.open(file.getPath(), OsConstants.O_WRONLY | OsConstants.O_CREAT | OsConstants.O_EXCL | OsConstants.O_NOFOLLOW | OsConstants.O_CLOEXEC, 384);
                            // The file now exists and is deleted again if anything below fails.
                            created = true;
                            FileOutputStream output = new FileOutputStream(fd);
                            try {
                                // Both streams stay registered with the holder only while the copy
                                // runs, and are unregistered on both the success and the failure
                                // path.
                                holder.register(output);
                                try {
                                    copied = StreamCopy.copy(input, output, expectedSize, task.holder);
                                    // The data is synced to disk before the last cancel check, so
                                    // a returned count means the bytes were persisted.
                                    output.getFD().sync();
                                    holder.checkCancelled();
                                } catch (Throwable t) {
                                    task.holder.unregister(output);
                                    throw t;
                                }
                                holder.unregister(output);
                            } catch (Throwable t) {
                                // On failure each resource is handed to closeFinally with the
                                // pending throwable and then rethrown; on success it is closed
                                // normally.
                                CloseUtils.closeFinally(output, t);
                                throw t;
                            }
                            output.close();
                        } catch (Throwable t) {
                            task.holder.unregister(input);
                            throw t;
                        }
                        holder.unregister(input);
                    } catch (Throwable t) {
                        CloseUtils.closeFinally(input, t);
                        throw t;
                    }
                    input.close();
                } catch (Throwable t) {
                    CloseUtils.closeFinally(afd, t);
                    throw t;
                }
                afd.close();
                holder.checkCancelled();
                failurePredicate.convert(copied);
                return copied;
            } catch (Throwable t) {
                if (created) file.delete();
                throw t;
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions unchanged through this method, which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Turns a registered batch into a prepared one by querying each entry's display name, size and
     * MIME type, then swapping the new entries in with registry.replace. A batch already marked
     * ready is returned unchanged.
     */
    public final ShareBatch processFiles(ShareTask task) {
        try {
            Context ctx = context;
            ConnectionSpecBuilder registry = ShareRuntime.registry;
            String id = task.id;
            ResultHolder holder = task.holder;
            if (id == null) {
                Failures.missingValue();
                return null;
            }
            ShareBatch initial = registry.find(id);
            if (initial == null) throw new ShareException();
            String batchId = initial.id;
            if (initial.ready) return initial;
            try {
                Iterable<ShareEntry> input = initial.entries;
                ArrayList list = new ArrayList<ShareEntry>(CollectionUtils.sizeOrDefault(input));
                int index = 0;
                for (ShareEntry item : input) {
                    // Guards the one-based counter against int overflow before it is used.
                    if (index < 0) Failures.throwIndexOverflow();
                    ShareEntry source = item;
                    index++;
                    holder.checkCancelled();
                    Uri resolved = resolveUri(source.uri);
                    // The fallback name is a fixed prefix plus the one-based index, so the second
                    // entry gets suffix 2 if the provider reports no display name.
                    String name = "分享文件" + index;
                    Long size = null;
                    // Only the first row is read; a null cursor keeps the fallback name and an
                    // unknown size.
                    Cursor cursor = ctx.getContentResolver().query(resolved, new String[]{"_display_name", "_size"}, null, null, null, task.flags);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int n = cursor.getColumnIndex("_display_name");
                                if (n >= 0 && !cursor.isNull(n)) {
                                    String display = cursor.getString(n);
                                    display.getClass();
                                    name = display;
                                }
                                int s = cursor.getColumnIndex("_size");
                                if (s >= 0 && !cursor.isNull(s)) {
                                    long media = cursor.getLong(s);
                                    // Negative sizes are dropped, leaving size null.
                                    if (media >= 0L) size = media;
                                }
                            }
                        } catch (Throwable t) {
                            CloseUtils.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                    }
                    holder.checkCancelled();
                    // Names from the provider are validated before use, as the fallback is.
                    ArgumentChecks.requireSafeFileName(name);
                    String type = ctx.getContentResolver().getType(resolved);
                    // The resolver's type wins; the type stored on the entry is used only when the
                    // resolver returns none.
                    if (type == null) type = source.mimeType;
                    String contentType = ArgumentChecks.normalizeMimeType(type);
                    String sourceName = source.id;
                    String sourceUri = source.uri;
                    sourceUri.getClass();
                    list.add(new ShareEntry(sourceName, sourceUri, contentType, name, size));
                }
                holder.checkCancelled();
                // A null from replace means the batch vanished while it was being processed.
                ShareBatch prepared = registry.replace(batchId, list);
                if (prepared == null) throw new ShareException();
                return prepared;
            } catch (Exception error) {
                // checkCancelled runs before the batch is removed, so a throw from it leaves the
                // batch in the registry; otherwise the batch is dropped, a task is posted to the
                // main thread and the original error is rethrown.
                holder.checkCancelled();
                String missing = batchId;
                registry.remove(missing);
                ShareRuntime.mainHandler.post(new InitializerTask(4));
                throw error;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Detaches both listeners, ends the event stream, drops the bridge, then fails every active
     * task with BRIDGE_CLOSED.
     */
    public final void close() {
        ConnectionSpecBuilder registry = ShareRuntime.registry;
        ShareListener reset = resetListener;
        reset.getClass();
        ShareRuntime.resetListeners.remove(reset);
        ShareListener close = closeListener;
        close.getClass();
        ShareRuntime.closeListeners.remove(close);
        EventSink current = bridge;
        if (current != null) current.endOfStream((Object) null);
        bridge = null;
        failAll("BRIDGE_CLOSED", "Incoming share bridge was closed");
    }

    public final void requestDocumentMetadata(List uris, MethodChannelResult result) {
        result.getClass();
        if (ShareRuntime.dataResetInProgress) {
            result.error("DATA_RESET", "Local application data is being cleared", null);
            return;
        }
        // Between 1 and 100 URIs are accepted; 0 or 101 fails the requirement.
        if (uris.size() < 1 || uris.size() >= 101) {
            Failures.requireFailed("Failed requirement.");
            return;
        }
        // The task carries the result as its pending request and the DOCUMENT_METADATA kind; the
        // loader action does the work on the executor.
        submitTask(new ShareTask(null, null, result, CopyKind.DOCUMENT_METADATA, null, null, 48), new ThumbnailLoadAction(uris, 5, this));
    }

    public final void submitTask(ShareTask task, Converter failurePredicate) {
        ArrayList requests = task.requests;
        Set tasks = activeTasks;
        // At most 11 operations may be active at once.
        if (tasks.size() >= 11) {
            for (Object pending : requests) ((PendingRequest) pending).error("BUSY", "Incoming share operation is busy", null);
            return;
        }
        // The task is added before execute, so it is already tracked when the runnable starts.
        tasks.add(task);
        try {
            ShareRuntime.taskExecutor.execute(new TaskRunnable(task, failurePredicate, this, 17));
        } catch (RejectedExecutionException error) {
            // A rejected submission is untracked again and reported as BUSY, the same as a full
            // set.
            tasks.remove(task);
            for (Object pending : requests) ((PendingRequest) pending).error("BUSY", "Incoming share operation is busy", null);
        }
    }

    public final void refreshSettings() {
        KeyValue settings = (KeyValue) settingsProvider.get();
        ShareState target = state;
        // Sharing counts as enabled only if the provider says so and no data reset is in progress.
        boolean enabled = (Boolean) settings.first && !ShareRuntime.dataResetInProgress;
        long version = ((Number) settings.second).longValue();
        // For example, if the state is enabled with version 3 and the provider reports version 4,
        // the generation increments and older tasks then fail verifyTask.
        if (target.enabled != enabled || target.settingsVersion != version) {
            target.enabled = false;
            target.generation++;
            target.settingsVersion = version;
            target.enabled = enabled;
            // After the switch, thumbnail tasks chosen by this predicate are ended with a null
            // success.
            completeThumbnails(new StorageFunction(16));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
