// Stand-in for the MapLibre Android SDK's org.maplibre.android.log.Logger: the SDK's log, written
// to Android's.
package org.maplibre.android.log;

import android.util.Log;

public final class Logger {
  public static void w(String tag, String message) {
    Log.w(tag, message);
  }

  public static void e(String tag, String message) {
    Log.e(tag, message);
  }
}
