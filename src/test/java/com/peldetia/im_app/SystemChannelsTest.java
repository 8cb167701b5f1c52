/*
 * Calls three channels through DartPlayer against the Robolectric activity. app.navigation moves
 * the task to the back, app.install turns a file path into a content URI and starts a view intent
 * for the package installer, and app.local_security clears the app's user data. The second test
 * covers install's refusals: a missing path argument, a file that does not exist and a file
 * outside the provider's roots. It checks that none of them starts an activity, and that
 * navigation's finish method is not implemented.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** app.navigation, app.install and app.local_security. */
@RunWith(RobolectricTestRunner.class)
public final class SystemChannelsTest {
  @Test
  public void moveToBackgroundInstallApkAndClearUserData() throws Exception {
    DartPlayer player = new DartPlayer();
    assertNull(player.call("app.navigation", "moveToBackground", null).error);
    assertTrue(shadowOf(player.activity).isTaskMovedToBack());

    // The APK is handed to the installer as a content URI of the app's file provider.
    File apk = new File(player.activity.getFilesDir(), "updates/my app.apk");
    assertTrue(apk.getParentFile().mkdirs());
    // The bytes begin as a ZIP file does, which is the format of an APK.
    Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
    assertEquals(true, player.call("app.install", "installApk", args("path", apk.getPath())).result);
    Intent install = shadowOf(player.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("content://com.peldetia.im_app.fileprovider/files/updates/my%20app.apk", install.getDataString());
    // The read grant is what lets the installer open the provider's URI.
    assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

    assertEquals(true, player.call("app.local_security", "clearApplicationUserData", null).result);
    ActivityManager manager = player.activity.getSystemService(ActivityManager.class);
    assertTrue(shadowOf(manager).isApplicationUserDataCleared());
  }

  @Test
  public void installNeedsAnExistingFileInsideTheProvidersRoots() throws Exception {
    DartPlayer player = new DartPlayer();
    assertEquals("INVALID_ARG", player.call("app.install", "installApk", args()).error.code);
    assertEquals("FILE_NOT_FOUND", player.call("app.install", "installApk",
        args("path", new File(player.activity.getFilesDir(), "none.apk").getPath())).error.code);
    // createTempFile puts the file in the JVM's temporary folder rather than under getFilesDir.
    File outside = File.createTempFile("outside", ".apk");
    // Outside the file provider's roots the call fails as the first commit's own check does.
    assertNotNull(player.call("app.install", "installApk", args("path", outside.getPath())).error);
    assertNull(shadowOf(player.activity).getNextStartedActivity());
    // finish is not handled on app.navigation, so the call answers not implemented.
    assertTrue(player.call("app.navigation", "finish", null).notImplemented);
  }
}
