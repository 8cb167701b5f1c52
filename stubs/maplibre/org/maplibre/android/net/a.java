// Stand-in for the MapLibre Android SDK's ConnectivityReceiver (obfuscated here as
// org.maplibre.android.net.a): the shared network state receiver, which nothing here registers.
package org.maplibre.android.net;

import android.content.Context;

public final class a {
  private static a instance;

  /** The shared receiver of the app. */
  public static synchronized a c(Context context) {
    if (instance == null) {
      instance = new a();
    }
    return instance;
  }

  /** One user fewer; with no receiver registered there is nothing to let go. */
  public synchronized void b() {
  }
}
