// Stand-in for the MapLibre Android SDK's org.maplibre.android.storage.FileSource (the SDK's engine
// is native and not served): where the SDK keeps its database. There is no native file source to
// keep alive while a request runs, so activate/deactivate do nothing. Names are the obfuscated ones
// the app calls.
package org.maplibre.android.storage;

import android.content.Context;

public final class FileSource {
  private static FileSource instance;

  /** The shared file source of the app. */
  public static synchronized FileSource b(Context context) {
    if (instance == null) {
      instance = new FileSource();
    }
    return instance;
  }

  /** The resources cache path: the SDK keeps mbgl-offline.db in the app's files dir. */
  public static String d(Context context) {
    return context.getFilesDir().getAbsolutePath();
  }

  public void activate() {
  }

  public void deactivate() {
  }
}
