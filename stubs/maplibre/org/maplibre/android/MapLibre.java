// Stand-in for the MapLibre Android SDK's org.maplibre.android.MapLibre (the SDK's engine is native
// and not served): the app-wide connectivity override, which the stand-in, making no network
// requests, takes and drops.
package org.maplibre.android;

public final class MapLibre {
  /** null lets the SDK follow the device's network state; FALSE keeps it offline. */
  public static void setConnected(Boolean connected) {
  }
}
