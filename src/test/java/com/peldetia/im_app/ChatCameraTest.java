/*
 * Runs the chat camera channel against Robolectric's camera through a DartPlayer. Each session
 * starts the same way: a create call on the platform views channel makes the preview view for the
 * session token, then open names that view by id. The first test switches lens, captures, exports
 * the photo to a file and as bytes, and shows that a released handle can no longer be exported.
 * The second covers a denied permission, the session closing when the activity stops, and
 * arguments refused as invalidArguments.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/** app.chat_camera with its preview platform view, on the device's back camera. */
@RunWith(RobolectricTestRunner.class)
public final class ChatCameraTest {
  private static final String CHANNEL = "app.chat_camera";
  private static final String SESSION = "session-1";
  /**
   * This platform view id is shared by the create call and open.
   */
  private static final int VIEW = 7;

  /** The preview view Dart creates for the session, and the camera opened on the device's back one. */
  static void open(DartPlayer player) {
    // Creates the preview view first, with the session token in its encoded creation params, so
    // open can name it by VIEW.
    assertNull(player.call("flutter/platform_views", "create", args("id", VIEW, "viewType", "app.chat_camera.preview",
        "params", DartPlayer.encoded(args("sessionToken", SESSION)))).error);
    DartSide.Reply opened = player.call(CHANNEL, "open", args("sessionToken", SESSION, "viewId", VIEW));
    Map<?, ?> ready = (Map<?, ?>) opened.result;
    assertEquals(opened.toString(), SESSION, ready.get("sessionToken"));
    assertEquals(true, ready.get("ready"));
    assertEquals(true, ready.get("canSwitchLens"));
    // The session starts on the back camera and reports that another lens is available.
    assertEquals(false, ready.get("frontFacing"));
  }

  private static List<Object> annotations() {
    // One stroke with tool 0, width 0.02 and four point values; both export calls accept this
    // form.
    return Arrays.asList(args("tool", 0, "color", 4294901760L, "width", 0.02,
        "points", Arrays.asList(0.1, 0.1, 0.9, 0.9)));
  }

  @Test
  public void openCaptureExportAndRelease() throws Exception {
    DartPlayer player = new DartPlayer();
    open(player);
    DartSide.Reply switched = player.call(CHANNEL, "switchLens", args("sessionToken", SESSION));
    assertNotNull(switched.toString(), switched.result);
    // switchLens answers the new state, which is now on the front camera.
    assertEquals(true, ((Map<?, ?>) switched.result).get("frontFacing"));
    DartSide.Reply captured = player.call(CHANNEL, "capture", args("sessionToken", SESSION));
    Map<?, ?> photo = (Map<?, ?>) captured.result;
    assertNotNull(captured.toString(), photo);
    assertEquals(SESSION, photo.get("sessionToken"));
    String handle = (String) photo.get("handle");
    // The front sensor is turned 270 degrees, so the upright photo swaps the source's sides.
    assertEquals(270, photo.get("rotation"));
    // For example, a 640 by 480 source comes out 480 wide and 640 high.
    assertEquals(photo.get("sourceWidth"), photo.get("height"));
    assertEquals(photo.get("sourceHeight"), photo.get("width"));
    byte[] preview = (byte[]) photo.get("previewBytes");
    assertTrue(preview.length > 0);

    // The path is relative to the app's files directory, where the next lines read the JPEG back.
    DartSide.Reply exported = player.call(CHANNEL, "exportPhoto",
        args("handle", handle, "path", "chat_photos/p1/source.bin", "original", false, "annotations", annotations()));
    Map<?, ?> written = (Map<?, ?>) exported.result;
    assertNotNull(exported.toString(), written);
    File file = new File(player.activity.getFilesDir(), "chat_photos/p1/source.bin");
    byte[] jpeg = Files.readAllBytes(file.toPath());
    assertEquals(((Number) written.get("size")).longValue(), jpeg.length);
    assertEquals(photo.get("width"), written.get("width"));

    // The same handle can be exported again, here as bytes.
    DartSide.Reply bytes = player.call(CHANNEL, "exportPhotoBytes",
        args("handle", handle, "original", true, "annotations", annotations()));
    byte[] exportedBytes = (byte[]) bytes.result;
    assertNotNull(bytes.toString(), exportedBytes);

    assertNull(player.call(CHANNEL, "releasePhoto", args("handle", handle)).error);
    // Once the handle is released, an export with it answers cancelled.
    assertEquals("cancelled", player.call(CHANNEL, "exportPhotoBytes",
        args("handle", handle, "original", true, "annotations", annotations())).error.code);
    assertNull(player.call(CHANNEL, "close", args("sessionToken", SESSION)).error);
  }

  @Test
  public void backgroundPermissionAndArgumentRules() {
    DartPlayer player = new DartPlayer();
    // Without the permission, open waits for the answer to the request; a denial closes it.
    player.allowPermissions = false;
    player.call("flutter/platform_views", "create", args("id", VIEW, "viewType", "app.chat_camera.preview",
        "params", DartPlayer.encoded(args("sessionToken", SESSION))));
    CompletableFuture<DartSide.Reply> opening =
        player.dart.invokeMethod(CHANNEL, "open", args("sessionToken", SESSION, "viewId", VIEW));
    shadowOf(Looper.getMainLooper()).idle();
    // After the main looper idles the reply is still pending, because open is waiting on the
    // permission result.
    assertFalse(opening.isDone());
    assertEquals("permissionDenied", DartPlayer.await(opening).error.code);

    // An open session is closed as backgrounded when the activity stops.
    player.allowPermissions = true;
    open(player);
    player.controller.pause().stop();
    Map<?, ?> closed = (Map<?, ?>) player.last(CHANNEL, "closed");
    assertEquals(player.toDart.toString(), SESSION, closed.get("sessionToken"));
    assertEquals("backgrounded", closed.get("reason"));
    // While the activity is stopped, open is refused; start and resume bring it back to the
    // foreground for the checks below.
    assertEquals("foregroundRequired", player.call(CHANNEL, "open", args("sessionToken", SESSION, "viewId", VIEW)).error.code);
    player.controller.start().resume();

    // viewId must be an int, handles digits, annotations well formed.
    assertEquals("invalidArguments", player.call(CHANNEL, "open", args("sessionToken", SESSION, "viewId", 7L << 40)).error.code);
    assertEquals("invalidArguments", player.call(CHANNEL, "capture", args()).error.code);
    // The value -1 has a minus sign, so it is not a handle made of digits.
    assertEquals("invalidArguments", player.call(CHANNEL, "releasePhoto", args("handle", "-1")).error.code);
    // A path that leaves the files directory through ../ is refused.
    assertEquals("invalidArguments", player.call(CHANNEL, "exportPhoto",
        args("handle", "1", "path", "../source.bin", "original", false, "annotations", annotations())).error.code);
    // An annotation with tool 1, width 0.5 and only two point values is refused, unlike the one
    // annotations() builds.
    assertEquals("invalidArguments", player.call(CHANNEL, "exportPhotoBytes", args("handle", "1", "original", true,
        "annotations", Arrays.asList(args("tool", 1, "color", 0, "width", 0.5, "points", Arrays.asList(0.1, 0.1)))))
        .error.code);
    // Null arguments are refused rather than treated as empty.
    assertEquals("invalidArguments", player.call(CHANNEL, "open", null).error.code);
  }
}
