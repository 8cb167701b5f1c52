/*
 * Checks the incoming-share path end to end. share() runs ShareReceiverActivity on a SEND intent
 * and returns the activity it started, which the test delivers to the DartPlayer's MainActivity
 * through newIntent. On Dart's side, getPendingBatch reads the batch, copyItemToStaging copies an
 * item by batchId and itemId to a path under the cache directory, and finishBatch clears it, after
 * which no batch is pending. The four refused shares start nothing, show four toasts and leave no
 * batch. A MY_PACKAGE_REPLACED broadcast disables the three share entries and leaves the default
 * launcher alone.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.DartSide;

/**
 * Incoming shares: ShareReceiverActivity takes another app's SEND intent and hands the batch to
 * MainActivity, where Dart reads it on app.incoming_share, copies its items and finishes it;
 * ShareEntriesUpgradeReceiver turns the share entries off after an upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public final class IncomingShareTest {
  private static final String CHANNEL = "app.incoming_share";
  /**
   * Thirteen fixed bytes used as the photo's content; the copy must reproduce them exactly, and
   * the reported size must equal their count.
   */
  private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4, 5};

  /**
   * Addresses the intent explicitly to an activity of this package. target is a class-name suffix
   * such as .ShareToConversation, which picks the share entry.
   */
  private static Intent send(Context context, String target) {
    return new Intent(Intent.ACTION_SEND)
        .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + target));
  }

  /** Runs ShareReceiverActivity on the intent; returns the intent it started, or null. */
  private static Intent share(Intent intent) {
    // create() alone runs the receiver, and it must finish during creation whether it accepts or
    // refuses the share.
    ActivityController<ShareReceiverActivity> receiver = Robolectric.buildActivity(ShareReceiverActivity.class, intent).create();
    assertTrue(receiver.get().isFinishing());
    // Null when the share was refused and nothing was started.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void sendWithAStreamThroughCopyAndFinish() throws Exception {
    DartPlayer player = new DartPlayer();
    Uri photo = TestDocumentsProvider.install("photo.png", PHOTO);
    // .ShareToConversation is the entry whose batch reports target "conversation".
    Intent started = share(send(player.activity, ".ShareToConversation")
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, photo)
        .putExtra(Intent.EXTRA_TEXT, "look")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    assertNotNull(started);
    assertEquals("com.peldetia.im_app.INCOMING_SHARE", started.getAction());
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    String batchId = started.getStringExtra("incomingShareBatchId");
    // The stream URI is passed on in the started intent's ClipData.
    assertEquals(photo, started.getClipData().getItemAt(0).getUri());
    // Delivers the started intent to the already running MainActivity through onNewIntent.
    player.controller.newIntent(started);

    DartSide.Reply pending = player.call(CHANNEL, "getPendingBatch", null);
    Map<?, ?> batch = (Map<?, ?>) pending.result;
    assertNotNull(pending.toString(), batch);
    assertEquals(batchId, batch.get("batchId"));
    assertEquals("look", batch.get("text"));
    assertEquals("conversation", batch.get("target"));
    List<?> items = (List<?>) batch.get("items");
    assertEquals(1, items.size());
    Map<?, ?> item = (Map<?, ?>) items.get(0);
    assertEquals("photo.png", item.get("displayName"));
    assertEquals("image/png", item.get("mimeType"));
    assertEquals((long) PHOTO.length, ((Number) item.get("size")).longValue());

    File staging = new File(player.activity.getCacheDir(), "share_staging");
    // mkdirs returning true proves the staging directory did not exist before the test created it.
    assertTrue(staging.mkdirs());
    File copy = new File(staging, "item.bin");
    // maxBytes of 1 MiB (1 << 20) is far above the 13-byte item, so the whole item is copied and
    // its length, 13, is returned.
    DartSide.Reply copied = player.call(CHANNEL, "copyItemToStaging", args("batchId", batchId,
        "itemId", item.get("itemId"), "destinationPath", copy.getPath(), "maxBytes", 1 << 20));
    assertEquals(copied.toString(), (long) PHOTO.length, ((Number) copied.result).longValue());
    assertArrayEquals(PHOTO, Files.readAllBytes(copy.toPath()));
    // That the copy never replaces a file that is there (O_EXCL) is not checked here: Robolectric's
    // ShadowLinux.open opens any path as RandomAccessFile "rw" and ignores O_EXCL and O_NOFOLLOW.
    assertNull(player.call(CHANNEL, "finishBatch", args("batchId", batchId)).error);
    // After finishBatch the batch is gone, so reading it again answers null.
    assertNull(player.call(CHANNEL, "getPendingBatch", null).result);
  }

  @Test
  public void sharesThatAreRefused() throws Exception {
    DartPlayer player = new DartPlayer();
    Uri photo = TestDocumentsProvider.install("photo.png", PHOTO);
    String pkg = player.activity.getPackageName();
    // No read grant for the stream.
    assertNull(share(send(player.activity, ".ShareReceiverActivity").setType("image/png").putExtra(Intent.EXTRA_STREAM, photo)));
    // The app's own file provider.
    assertNull(share(send(player.activity, ".ShareReceiverActivity").setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + pkg + ".fileprovider/x.png"))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)));
    // Not one of the share entries.
    assertNull(share(send(player.activity, ".MainActivity").putExtra(Intent.EXTRA_TEXT, "hi")));
    // More than nine streams.
    ArrayList<Uri> streams = new ArrayList<>();
    // Ten stream URIs, one more than the nine allowed.
    for (int i = 0; i < 10; i++) {
      streams.add(TestDocumentsProvider.uri("f" + i + ".png"));
    }
    assertNull(share(new Intent(Intent.ACTION_SEND_MULTIPLE).setComponent(new ComponentName(pkg, pkg + ".ShareToFavorites"))
        .setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)));
    // One toast for each of the four refused shares.
    assertEquals(4, ShadowToast.shownToastCount());
    assertNull(player.call(CHANNEL, "getPendingBatch", null).result);

    // Dart's calls: ids and paths are checked before any batch is looked up.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "copyItemToStaging", args("batchId", "b", "itemId", "i",
        "destinationPath", "/x", "maxBytes", 1)).error.code);
    // finishBatch is called without a batchId.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "finishBatch", args()).error.code);
  }

  @Test
  public void upgradeTurnsTheShareEntriesOff() {
    Context context = RuntimeEnvironment.getApplication();
    PackageManager pm = context.getPackageManager();
    String pkg = context.getPackageName();
    // The receiver is the manifest's; Android sends it MY_PACKAGE_REPLACED after an upgrade.
    context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(pkg));
    shadowOf(android.os.Looper.getMainLooper()).idle();
    for (String entry : new String[] {".ShareReceiverActivity", ".ShareToConversation", ".ShareToFavorites"}) {
      assertEquals(entry, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          pm.getComponentEnabledSetting(new ComponentName(pkg, pkg + entry)));
    }
    // 0 is COMPONENT_ENABLED_STATE_DEFAULT, so the launcher entry is left untouched.
    assertEquals(0, pm.getComponentEnabledSetting(new ComponentName(pkg, pkg + ".DefaultLauncher")));
  }
}
