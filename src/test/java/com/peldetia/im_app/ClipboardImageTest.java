/*
 * Checks the clipboard image path end to end: a writeImage call through DartPlayer puts a content
 * URI on the clipboard, and the test reads it back through the activity's ContentResolver as
 * another app would. It checks the type, the size and name columns and the streamed bytes, that
 * writing, inserting and unknown ids are refused, and that the call is refused without bytes or
 * without window focus.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/**
 * app.chat_media_clipboard writeImage puts a chat image on the clipboard as a URI of
 * ChatClipboardImageProvider, which other apps then query and read.
 */
@RunWith(RobolectricTestRunner.class)
public final class ClipboardImageTest {
  /**
   * Sixteen fixed bytes; their count is what the provider's _size column must report.
   */
  private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};

  @Test
  public void writeImageThenQueryAndRead() throws Exception {
    DartPlayer player = new DartPlayer();
    // args pairs alternating keys and values into the call's argument map.
    DartSide.Reply written = player.call("app.chat_media_clipboard", "writeImage", args("mime", "image/png", "bytes", IMAGE));
    // The reply's toString is the failure message, so an unexpected error shows its code and
    // message.
    assertNull(written.toString(), written.error);
    // The clipboard item carries the image as a URI, not as text; the authority below ties it to
    // the app's provider.
    Uri uri = player.activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getUri();
    assertEquals("com.peldetia.im_app.clipboard_image", uri.getAuthority());

    ContentResolver resolver = player.activity.getContentResolver();
    // The type reported for the URI is the mime passed to writeImage.
    assertEquals("image/png", resolver.getType(uri));
    try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      // The size column must equal IMAGE.length, 16.
      assertEquals(IMAGE.length, cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
      // Only the extension of the display name is fixed, and it follows the png mime.
      assertTrue(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")).endsWith(".png"));
    }
    try (InputStream in = resolver.openInputStream(uri)) {
      // Robolectric's pipe is a file that the provider's writer thread fills: wait for its bytes.
      for (long deadline = System.currentTimeMillis() + 5000; in.available() < IMAGE.length && System.currentTimeMillis() < deadline; ) {
        Thread.sleep(5);
      }
      // The wait above gives up after five seconds; a short read then fails this comparison rather
      // than hanging.
      assertArrayEquals(IMAGE, in.readAllBytes());
    }
    // Read-only; other ids are unknown.
    try {
      // The URI is readable only, so opening it for writing fails with FileNotFoundException.
      resolver.openOutputStream(uri);
      fail("opened for writing");
    } catch (FileNotFoundException expected) {
    }
    try {
      resolver.insert(uri, new ContentValues());
      fail("inserted");
    } catch (UnsupportedOperationException expected) {
    }
    // Appending "0" to the path names an id the provider never issued; getType and query answer
    // null for it instead of throwing.
    Uri other = uri.buildUpon().path(uri.getPath() + "0").build();
    assertNull(resolver.getType(other));
    assertNull(resolver.query(other, null, null, null, null));
  }

  @Test
  public void refusedWithoutFocusOrWithoutBytes() {
    DartPlayer player = new DartPlayer();
    // Without bytes the call is refused as invalid even while the window has focus.
    assertEquals("invalid_clipboard_image",
        player.call("app.chat_media_clipboard", "writeImage", args("mime", "image/png")).error.code);
    // Takes away the focus DartPlayer gave the window, after which a well-formed call is refused
    // as clipboard_unavailable.
    player.controller.windowFocusChanged(false);
    assertEquals("clipboard_unavailable",
        player.call("app.chat_media_clipboard", "writeImage", args("mime", "image/png", "bytes", IMAGE)).error.code);
  }
}
