/*
 * Drives the app.file_save method channel through a DartPlayer the way Dart would. chooseLocation
 * opens the system document creator, the test feeds the result back through the activity's shadow,
 * and the reply describes the chosen document. The same content URI is then the targetUri for an
 * open, write, write, finish sequence and an open, read, close sequence, and the write is checked
 * against the backing file in the cache directory. The second test covers the one-picker-at-a-time
 * rule, cancelled and non-content answers, argument limits, a device without a document creator
 * and an activity destroyed while a picker is open.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DartSide;

/** app.file_save: the user chooses where a file goes, Dart writes it in chunks and reads it back. */
@RunWith(RobolectricTestRunner.class)
public final class FileSaveTest {
  /**
   * Every call in both tests goes to this one channel name.
   */
  private static final String CHANNEL = "app.file_save";

  /** chooseLocation: the system's document creator is asked; the user's choice is the reply. */
  private static CompletableFuture<DartSide.Reply> choose(DartPlayer player) {
    // The invocation only starts the picker, and the future stays pending until a result is
    // received. Idling the main looper runs the posted work so that
    // getNextStartedActivityForResult can see the started activity.
    CompletableFuture<DartSide.Reply> chosen =
        player.dart.invokeMethod(CHANNEL, "chooseLocation", args("fileName", "notes.txt", "mime", "text/plain"));
    shadowOf(Looper.getMainLooper()).idle();
    return chosen;
  }

  @Test
  public void chooseWriteAndReadBack() throws Exception {
    DartPlayer player = new DartPlayer();
    // Installs an empty document named notes.txt and returns its URI, which the test later hands
    // back as the picker's result.
    Uri document = TestDocumentsProvider.install("notes.txt", new byte[0]);
    CompletableFuture<DartSide.Reply> chosen = choose(player);
    ShadowActivity.IntentForResult picker = shadowOf(player.activity).getNextStartedActivityForResult();
    // 10001 is the request code expected for the create-document picker; the read picker in the
    // other test is expected to use 10002.
    assertEquals(10001, picker.requestCode);
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
    assertEquals("text/plain", picker.intent.getType());
    assertEquals("notes.txt", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
    // The persistable flag comes with the read and write grants, so a persisted URI permission can
    // exist afterwards, as asserted below.
    shadowOf(player.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
    DartSide.Reply reply = DartPlayer.await(chosen);
    Map<?, ?> described = (Map<?, ?>) reply.result;
    assertNotNull(reply.toString(), described);
    assertEquals(document.toString(), described.get("uri"));
    assertEquals("notes.txt", described.get("displayName"));
    assertFalse(player.activity.getContentResolver().getPersistedUriPermissions().isEmpty());

    String target = document.toString();
    byte[] first = "hello, ".getBytes(StandardCharsets.UTF_8);
    byte[] second = "world".getBytes(StandardCharsets.UTF_8);
    // Dart opens the chosen document for writing before its chunks, and for reading before readChunk.
    assertNull(player.call(CHANNEL, "openWriteFd", args("targetUri", target)).error);
    assertNull(player.call(CHANNEL, "writeChunk", args("targetUri", target, "bytes", first)).error);
    assertNull(player.call(CHANNEL, "writeChunk", args("targetUri", target, "bytes", second)).error);
    assertNull(player.call(CHANNEL, "finishWrite", args("targetUri", target)).error);
    // The installed document is backed by this file, so the two chunks must appear in it joined in
    // call order: "hello, " then "world".
    File stored = new File(player.activity.getCacheDir(), "docs/notes.txt");
    assertEquals("hello, world", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));

    assertNull(player.call(CHANNEL, "openReadFd", args("targetUri", target)).error);
    // maxBytes 5 caps the read, so only the first five bytes, "hello", come back although twelve
    // were written.
    DartSide.Reply read = player.call(CHANNEL, "readChunk", args("targetUri", target, "maxBytes", 5));
    assertArrayEquals(read.toString(), "hello".getBytes(StandardCharsets.UTF_8), (byte[]) read.result);
    assertNull(player.call(CHANNEL, "closeReadFd", args("targetUri", target)).error);
  }

  @Test
  public void pickerRulesLimitsAndDestroy() {
    DartPlayer player = new DartPlayer();
    CompletableFuture<DartSide.Reply> chosen = choose(player);
    // One picker at a time.
    assertEquals("PICKER_BUSY", player.call(CHANNEL, "chooseReadLocation", args("imagesOnly", true)).error.code);
    // A cancelled picker is a null answer.
    ShadowActivity.IntentForResult picker = shadowOf(player.activity).getNextStartedActivityForResult();
    // A cancelled picker comes back with RESULT_CANCELED and no data intent.
    shadowOf(player.activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
    DartSide.Reply cancelled = DartPlayer.await(chosen);
    assertNull(cancelled.error);
    assertNull(cancelled.result);
    // A picked document that is no content URI.
    CompletableFuture<DartSide.Reply> picked = player.dart.invokeMethod(CHANNEL, "chooseReadLocation", args("imagesOnly", false));
    shadowOf(Looper.getMainLooper()).idle();
    picker = shadowOf(player.activity).getNextStartedActivityForResult();
    assertEquals(10002, picker.requestCode);
    // A file: scheme URI is refused after the pick, so the reply is an error rather than a
    // description of the document.
    shadowOf(player.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///etc/hosts")));
    assertEquals("INVALID_URI", DartPlayer.await(picked).error.code);

    // Each of these calls breaks one limit: a chunk of 65537 bytes, one over 64 KiB; a read of
    // zero bytes; a file: URI; and zero maxItems.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "writeChunk", args("targetUri", "content://x/y", "bytes", new byte[65537])).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "readChunk", args("targetUri", "content://x/y", "maxBytes", 0)).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "openReadFd", args("targetUri", "file:///etc/hosts")).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "chooseReadLocations", args("maxItems", 0)).error.code);
    // A URI under the app's own file provider authority is refused for readAiDocument.
    assertEquals("INVALID_URI", player.call(CHANNEL, "readAiDocument",
        args("targetUri", "content://com.peldetia.im_app.fileprovider/files/a.pdf")).error.code);

    // Without a document creator on the device the call is answered, and the picker stays free.
    shadowOf(player.activity.getApplication()).checkActivities(true);
    assertEquals("PICKER_UNAVAILABLE", player.call(CHANNEL, "chooseLocation", args("fileName", "a.txt")).error.code);
    shadowOf(player.activity.getApplication()).checkActivities(false);
    // A picker still open when the activity goes away is answered ACTIVITY_DESTROYED.
    CompletableFuture<DartSide.Reply> open = choose(player);
    // Destroying the activity while the picker is open must still complete the pending future with
    // an error.
    player.controller.pause().stop().destroy();
    assertEquals("ACTIVITY_DESTROYED", DartPlayer.await(open).error.code);
    assertTrue(player.activity.isDestroyed());
  }
}
