/*
 * Serves files from a docs folder under the cache directory as content URIs owned by another
 * package, for tests that read or write documents handed over from outside the app. install
 * registers the provider with the package manager, creates it through Robolectric and then writes
 * the content. Every URI maps through file(uri) to the file named by its last path segment, and
 * query, openFile and delete all use that mapping.
 */
package com.peldetia.im_app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Another app's documents for the tests, as a document picker or a sharing app hands them over:
 * content://com.example.docs/<name> is the file <name> in the cache's docs folder, with its name
 * and size, readable and writable.
 */
public final class TestDocumentsProvider extends ContentProvider {
  public static final String AUTHORITY = "com.example.docs";

  /** Installs the provider as another app's (its own package and uid), and returns a document's URI. */
  public static Uri install(String name, byte[] content) throws java.io.IOException {
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
    info.authority = AUTHORITY;
    info.packageName = AUTHORITY;
    info.name = TestDocumentsProvider.class.getName();
    info.exported = true;
    info.grantUriPermissions = true;
    info.applicationInfo = new android.content.pm.ApplicationInfo();
    info.applicationInfo.packageName = AUTHORITY;
    info.applicationInfo.uid = 12345;
    // Registering the ProviderInfo lets a content resolver find the authority.
    // buildContentProvider then creates the instance that answers it.
    org.robolectric.Shadows.shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
    org.robolectric.Robolectric.buildContentProvider(TestDocumentsProvider.class).create(info);
    File folder = new File(app.getCacheDir(), "docs");
    folder.mkdirs();
    // With null content no file is written, so the returned URI names a document that does not
    // exist yet.
    if (content != null) {
      java.nio.file.Files.write(new File(folder, name).toPath(), content);
    }
    return uri(name);
  }

  public static Uri uri(String name) {
    return Uri.parse("content://" + AUTHORITY + "/" + name);
  }

  private File file(Uri uri) {
    File folder = new File(getContext().getCacheDir(), "docs");
    folder.mkdirs();
    return new File(folder, uri.getLastPathSegment());
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    File file = file(uri);
    // With no projection, the cursor has the display name and size columns. Any other requested
    // column comes back null.
    String[] columns = projection != null ? projection : new String[] {"_display_name", "_size"};
    MatrixCursor cursor = new MatrixCursor(columns);
    Object[] row = new Object[columns.length];
    for (int i = 0; i < columns.length; i++) {
      // For a missing file, getName still gives the name and length() gives 0, so a row is always
      // returned.
      row[i] = columns[i].equals("_display_name") ? file.getName()
          : columns[i].equals("_size") ? (Object) file.length() : null;
    }
    cursor.addRow(row);
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    // Only .png names get an image type. Every other name is reported as generic binary.
    return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "application/octet-stream";
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // parseMode turns a mode string such as "r" or "rw" into open flags. Opening a missing file
    // read-only throws FileNotFoundException.
    return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    // Answers 1 when the file was removed, and 0 when it was absent or could not be deleted.
    return file(uri).delete() ? 1 : 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    throw new UnsupportedOperationException();
  }
}
