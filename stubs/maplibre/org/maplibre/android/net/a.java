// Stand-in for the MapLibre Android SDK's ConnectivityReceiver (obfuscated here as
// org.maplibre.android.net.a): the SDK's count of users of the network state receiver.
package org.maplibre.android.net;

import android.content.Context;

public final class a {
  private static a instance;

  private int activeCount;

  /** The shared receiver of the app. */
  public static synchronized a c(Context context) {
    if (instance == null) {
      instance = new a();
    }
    return instance;
  }

  /** One user fewer. */
  public synchronized void b() {
    if (activeCount > 0) {
      activeCount--;
    }
  }
}
