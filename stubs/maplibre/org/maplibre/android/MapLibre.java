// Stand-in for the MapLibre Android SDK's org.maplibre.android.MapLibre (the SDK's engine is native
// and not served): the app-wide connectivity override that the SDK's network requests obey.
package org.maplibre.android;

public final class MapLibre {
  private static Boolean connected;

  /** null lets the SDK follow the device's network state; FALSE keeps it offline. */
  public static synchronized void setConnected(Boolean connected) {
    MapLibre.connected = connected;
  }
}
