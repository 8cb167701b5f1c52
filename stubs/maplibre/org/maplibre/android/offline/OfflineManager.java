// Stand-in for the MapLibre Android SDK's org.maplibre.android.offline.OfflineManager (the SDK's
// engine is native and not served): the offline regions, kept as the SDK keeps them in
// mbgl-offline.db in the app's files dir (definition, metadata and status counts per region). It
// lists them and resets the database; callbacks come on the main thread, as the SDK's do. Names
// are the obfuscated ones the app calls.
package org.maplibre.android.offline;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

import org.maplibre.android.storage.FileSource;

import unnamed.SuccessCallback;

public final class OfflineManager {
  public static final Companion Companion = new Companion();

  private static OfflineManager instance;

  /** The application context. */
  public final Context c;
  /** The file source, kept active while a request runs (the app names it under both names). */
  public final FileSource fileSource;
  public final FileSource a_2;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private OfflineManager(Context context) {
    this.c = context;
    this.fileSource = FileSource.b(context);
    this.a_2 = this.fileSource;
  }

  public static final class Companion {
    public synchronized OfflineManager getInstance(Context context) {
      if (instance == null) {
        instance = new OfflineManager(context.getApplicationContext());
      }
      return instance;
    }
  }

  private File database() {
    return new File(FileSource.d(c), "mbgl-offline.db");
  }

  /** listOfflineRegions: the regions in the database, in id order; none while there is none. */
  public void g(ListOfflineRegionsCallback callback) {
    fileSource.activate();
    OfflineRegion[] regions;
    try {
      if (!database().exists()) {
        regions = new OfflineRegion[0];
      } else {
        regions = list();
      }
    } catch (RuntimeException e) {
      String message = String.valueOf(e.getMessage());
      handler.post(() -> {
        fileSource.deactivate();
        callback.onError(message);
      });
      return;
    }
    handler.post(() -> {
      fileSource.deactivate();
      callback.onList(regions);
    });
  }

  /** The regions table is the stand-in's schema of the SDK's database. */
  private OfflineRegion[] list() {
    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(database(), null);
    try {
      db.execSQL("CREATE TABLE IF NOT EXISTS regions (id INTEGER PRIMARY KEY AUTOINCREMENT,"
          + " definition BLOB, description BLOB, completed_resource_count INTEGER NOT NULL DEFAULT 0,"
          + " completed_resource_size INTEGER NOT NULL DEFAULT 0,"
          + " required_resource_count INTEGER NOT NULL DEFAULT 0)");
      ArrayList<OfflineRegion> list = new ArrayList<>();
      try (Cursor cursor = db.rawQuery("SELECT id, description FROM regions ORDER BY id", null)) {
        while (cursor.moveToNext()) {
          list.add(new OfflineRegion(fileSource, cursor.getLong(0), cursor.getBlob(1)));
        }
      }
      return list.toArray(new OfflineRegion[0]);
    } finally {
      db.close();
    }
  }

  /** resetDatabase: deletes mbgl-offline.db with its journal files. */
  public void f(FileSourceCallback callback) {
    fileSource.activate();
    File database = database();
    SQLiteDatabase.deleteDatabase(database);
    boolean deleted = !database.exists();
    handler.post(() -> {
      fileSource.deactivate();
      if (deleted) {
        callback.onSuccess();
      } else {
        callback.onError("Could not delete " + database.getName());
      }
    });
  }

  public interface ListOfflineRegionsCallback {
    void onList(OfflineRegion[] regions);

    void onError(String error);
  }

  /** The app also names this callback SuccessCallback. */
  public interface FileSourceCallback extends SuccessCallback {
  }
}
