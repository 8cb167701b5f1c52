/*
 * Serves one in-memory clipboard image to other apps as a read-only content provider. Every read
 * path goes through findImage, which checks the uri against the image held in the shared static
 * currentImage. query reports the image's display name and byte size, getType returns its MIME
 * type, and openFile streams its bytes through a pipe whose writer is given this provider. Insert,
 * delete and update always throw.
 */
package com.peldetia.im_app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ClipboardImage;
import unnamed.ClipboardImageUris;
import unnamed.ClipboardImageWriter;
import unnamed.Intrinsics;
import unnamed.AtomicValue;

public final class ChatClipboardImageProvider extends ContentProvider {
  public static final AtomicValue currentImage = new AtomicValue();
  /**
   * openFile takes one of these two permits with tryAcquire, so a third concurrent open fails as
   * busy instead of waiting.
   */
  public final Semaphore readPermits = new Semaphore(2);

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(@NonNull Uri uri, String[] projections, String selection, String[] args, String sort) {
    ClipboardImage image = findImage(uri);
    if (image == null) return null;
    // A null projection defaults to the display name and size columns.
    String[] columns = projections != null ? projections : new String[] {
        OpenableColumns.DISPLAY_NAME,
        OpenableColumns.SIZE
    };
    MatrixCursor cursor = new MatrixCursor(columns, 1);
    ArrayList<Object> values = new ArrayList<>(columns.length);
    // Unknown columns get null, so a projection of {DISPLAY_NAME, "x"} yields the single row
    // [displayName, null].
    for (String column : columns) {
      if (Intrinsics.areEqual(column, OpenableColumns.DISPLAY_NAME)) {
        values.add(image.displayName);
      } else if (Intrinsics.areEqual(column, OpenableColumns.SIZE)) {
        values.add((long) image.bytes.length);
      } else {
        values.add(null);
      }
    }
    cursor.addRow(values);
    return cursor;
  }

  @Override
  public String getType(@NonNull Uri uri) {
    ClipboardImage image = findImage(uri);
    return image == null ? null : image.mimeType;
  }

  @Override
  public Uri insert(@NonNull Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("Clipboard images are read-only");
  }

  @Override
  public int delete(@NonNull Uri uri, String selection, String[] args) {
    throw new UnsupportedOperationException("Clipboard images are read-only");
  }

  @Override
  public int update(@NonNull Uri uri, ContentValues values, String selection, String[] args) {
    throw new UnsupportedOperationException("Clipboard images are read-only");
  }

  @Override
  public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
    // Any mode other than exactly "r", such as "rw", is refused.
    if (!"r".equals(mode)) throw new FileNotFoundException("Clipboard images are read-only");
    ClipboardImage image = findImage(uri);
    if (image == null) throw new FileNotFoundException("Clipboard image is unavailable");
    if (!readPermits.tryAcquire()) throw new FileNotFoundException("Clipboard image is busy");
    try {
      return openPipeHelper(uri, image.mimeType, null, image.id, new ClipboardImageWriter(this));
    } catch (Exception e) {
      // Returns the permit when the pipe could not be opened, so a failed open does not keep it
      // taken.
      readPermits.release();
      throw e;
    }
  }

  public ClipboardImage findImage(Uri uri) {
    Context context = getContext();
    // Without a context the expected uri cannot be built, so nothing matches.
    if (context == null) return null;
    String id = uri.getLastPathSegment();
    ClipboardImage image = (ClipboardImage) currentImage.value.get();
    if (image == null || !image.id.equals(id)) return null;
    // The whole uri must equal the one built for the current id, so a uri for a replaced image
    // resolves to null.
    return ClipboardImageUris.forId(context, image.id).equals(uri) ? image : null;
  }
}
