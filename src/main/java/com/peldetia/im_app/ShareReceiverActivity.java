/*
 * Turns a SEND or SEND_MULTIPLE share aimed at one of this app's share entry components into a
 * ShareBatch, registers it in the shared ShareRuntime.registry and forwards its id to
 * MainActivity. Parsing checks the action, the target component, item counts, text and title
 * bounds, URI authorities and the read-permission flag, calling Failures.warn when a check fails.
 * The registry holds one pending share at a time, so a second share is refused with a toast. A
 * batch registered before a later failure is removed again, and the activity finishes on every
 * path.
 */
package com.peldetia.im_app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import unnamed.ArgumentChecks;
import unnamed.CollectionUtils;
import unnamed.Failures;
import unnamed.Intrinsics;
import unnamed.ShareBatch;
import unnamed.ShareEntry;
import unnamed.ShareRuntime;
import unnamed.ConnectionSpecBuilder;
import unnamed.ShareTarget;
import unnamed.ShareTargetIterator;
import unnamed.ShareTargetList;
import unnamed.StringFunctions;

public final class ShareReceiverActivity extends Activity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes without reading its intent again, so one share is not
        // processed twice.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        String startedBatchId = null;
        try {
            ConnectionSpecBuilder session = ShareRuntime.registry;
            boolean hasPendingShare;
            // Only one incoming share is handled at a time.
            synchronized (session) {
                // The registry's pending extra is read under the registry's own lock.
                hasPendingShare = session.extra != null;
            }
            if (hasPendingShare) {
                Toast.makeText((Context) this, "请先完成或取消当前分享", Toast.LENGTH_LONG).show();
                return;
            }
            var parsed = parseShareIntent(getIntent());
            // A false result from add is handled like a pending share, with the same message.
            if (!session.add(parsed)) {
                Toast.makeText((Context) this, "请先完成或取消当前分享", Toast.LENGTH_LONG).show();
                return;
            }
            // Set only after add succeeds, so the catch block removes exactly the batch this call
            // registered.
            startedBatchId = parsed.id;
            var target = new Intent((Context) this, (Class<?>) MainActivity.class);
            target.setAction("com.peldetia.im_app.INCOMING_SHARE");
            // CLEAR_TOP with SINGLE_TOP delivers the intent to a running MainActivity instead of
            // stacking a new copy on top of it.
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            target.putExtra("incomingShareBatchId", parsed.id);
            if (!parsed.entries.isEmpty()) {
                // ClipData needs an initial item, so it is created from the first entry's URI with
                // an empty label.
                var clipData = ClipData.newRawUri("", Uri.parse(((ShareEntry) CollectionUtils.first(parsed.entries)).uri));
                var iterator = ((List<ShareEntry>) CollectionUtils.asIterable(parsed.entries)).iterator();
                while (iterator.hasNext()) {
                    var entry = iterator.next();
                    clipData.addItem(new ClipData.Item(Uri.parse(entry.uri)));
                }
                target.setClipData(clipData);
                // Read access to the clip's URIs is passed on to MainActivity with this flag.
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(target);
        } catch (Exception exception) {
            // Non-null only after a successful add, so a failure after registration frees the
            // registry again.
            if (startedBatchId != null) {
                ShareRuntime.registry.remove(startedBatchId);
            }
            Toast.makeText((Context) this, "无法接收此分享，请检查内容、附件数量和访问权限", Toast.LENGTH_LONG).show();
        } finally {
            // Runs after the early returns too, so this activity never stays open.
            finish();
        }
    }
    
    public final ShareBatch parseShareIntent(Intent intent) {
        // Only the two send actions are accepted.
        if (!Intrinsics.equal(intent.getAction(), "android.intent.action.SEND") && !Intrinsics.equal(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
            Failures.warn("Failed requirement.");
            return null;
        }
        // The intent must name a component in this app's own package.
        if (!Intrinsics.equal(intent.getComponent() != null ? intent.getComponent().getPackageName() : null, getPackageName())) {
            Failures.warn("Failed requirement.");
            return null;
        }
        // The share entry is the one whose component class is the package name plus its suffix.
        String packageName = getPackageName();
        String componentClass = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        ShareTargetIterator targets = new ShareTargetIterator(ShareTarget.getEntries());
        ShareTarget target = null;
        while (targets.hasNext()) {
            ShareTarget candidate = targets.next();
            if (Intrinsics.equal(componentClass, packageName + candidate.getComponentSuffix())) {
                target = candidate;
                break;
            }
        }
        // A component in this package that matches no ShareTarget suffix is rejected.
        if (target == null) {
            Failures.warn("Unknown incoming share entry");
            return null;
        }
        var clipData0 = intent.getClipData();
        // A missing ClipData counts as zero items; more than nine is rejected, the same limit used
        // for stream URIs.
        if ((clipData0 != null ? clipData0.getItemCount() : 0) > 9) {
            Failures.warn("Failed requirement.");
            return null;
        }
        var text0 = intent.getCharSequenceExtra("android.intent.extra.TEXT");
        // Without EXTRA_TEXT, the text of a single clip item is used; with two or more items the
        // text stays empty.
        if (text0 == null && clipData0 != null && clipData0.getItemCount() == 1) {
            var item = clipData0.getItemAt(0);
            text0 = item != null ? item.getText() : null;
        }
        String text = text0 != null ? text0.toString() : null;
        if (text == null) {
            text = "";
        }
        ArgumentChecks.requireBoundedString(262144, 262144, text);
        var subject = intent.getCharSequenceExtra("android.intent.extra.SUBJECT");
        // A non-blank subject is preferred; otherwise the title extra is used.
        String title = subject != null ? subject.toString() : null;
        if (title == null || StringFunctions.isBlank(title)) {
            var titleExtra = intent.getCharSequenceExtra("android.intent.extra.TITLE");
            title = titleExtra != null ? titleExtra.toString() : null;
        }
        if (title == null) {
            title = "";
        }
        ArgumentChecks.requireBoundedString(128, 512, title);
        // The LinkedHashSet drops repeated URIs and keeps their first-seen order, which becomes
        // the entry order.
        var uriStrings = new LinkedHashSet<String>();
        if (Intrinsics.equal(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
            // Every element of the stream list must be a Uri; any other parcelable type is
            // rejected.
            var streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            if (streams != null) {
                if (streams.size() > 9) {
                    Failures.warn("Failed requirement.");
                    return null;
                }
                for (var value : streams) {
                    if (!(value instanceof Uri)) {
                        Failures.warn("Failed requirement.");
                        return null;
                    }
                    addSharedUri(uriStrings, this, (Uri) value);
                }
            }
        } else {
            // A single stream extra must likewise be a Uri when present.
            var stream = intent.getParcelableExtra("android.intent.extra.STREAM");
            if (stream != null) {
                if (!(stream instanceof Uri)) {
                    Failures.warn("Failed requirement.");
                    return null;
                }
                addSharedUri(uriStrings, this, (Uri) stream);
            }
        }
        if (clipData0 != null) {
            boolean hasStream = intent.hasExtra("android.intent.extra.STREAM");
            String type = intent.getType();
            // Clip items are taken as attachments only when no stream was given and the share is not plain text.
            if (!hasStream && (StringFunctions.isBlank(text) || type == null
                    || !StringFunctions.startsWith(type, "text/", true))) {
                // For example, a text/plain share with non-blank text and one clip item adds no
                // attachment, while an image/png share with the same clip adds its URI.
                var index = 0;
                for (var limit = clipData0.getItemCount(); index < limit; index++) {
                    var uri = clipData0.getItemAt(index).getUri();
                    if (uri != null) addSharedUri(uriStrings, this, uri);
                }
            }
        }
        // URIs are accepted only when the sender granted read access; a share with URIs but
        // without FLAG_GRANT_READ_URI_PERMISSION is refused.
        if (!uriStrings.isEmpty() && (intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0) {
            Failures.warn("Failed requirement.");
            return null;
        }
        // One MIME type, taken from the intent, is used for every entry.
        var mimeType = ArgumentChecks.normalizeMimeType(intent.getType());
        // The batch and each entry get their own random UUIDs.
        var batchId = UUID.randomUUID().toString();
        var entries = new ArrayList<ShareEntry>(CollectionUtils.collectionSize(uriStrings));
        var iterator1 = uriStrings.iterator();
        while (iterator1.hasNext()) {
            var uri = iterator1.next();
            // Each entry takes the shared MIME type, with an empty string and null for its last
            // two constructor arguments.
            entries.add(new ShareEntry(UUID.randomUUID().toString(), uri, mimeType, "", null));
        }
        return new ShareBatch(batchId, text,
                title, entries, target, false);
    }
    
    /** Checks a shared URI against the app's file provider and adds it; at most nine are allowed. */
    public static final void addSharedUri(LinkedHashSet<String> uriStrings, ShareReceiverActivity activity,
            Uri uri) {
        var normalized = uri.toString();
        // Dereferencing the string fails fast if the Uri has no string form.
        normalized.getClass();
        // The expected authority is the package name plus ".fileprovider", for example
        // com.peldetia.im_app.fileprovider.
        ArgumentChecks.checkContentUriAuthority(normalized, activity.getPackageName() + ".fileprovider");
        // Adding a URI that is already present leaves the set unchanged, so repeats do not count
        // toward the limit.
        uriStrings.add(normalized);
        // The size is checked after insertion, so the tenth distinct URI triggers the warning.
        if (uriStrings.size() > 9) {
            Failures.warn("Failed requirement.");
        }
    }
}
