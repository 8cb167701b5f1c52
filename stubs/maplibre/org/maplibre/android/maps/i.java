// Stand-in for the MapLibre Android SDK's map renderer view (obfuscated here as
// org.maplibre.android.maps.i): takes work onto the main thread, as a View does. The stand-in
// renders nothing.
package org.maplibre.android.maps;

import android.os.Handler;
import android.os.Looper;

public final class i {
  private final Handler handler = new Handler(Looper.getMainLooper());
  public int frames;

  public boolean post(Runnable action) {
    return handler.post(action);
  }
}
