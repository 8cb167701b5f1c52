// Stand-in for the MapLibre Android SDK's org.maplibre.android.snapshotter.MapSnapshot: a rendered
// snapshot (the stand-in's is blank), with whether a logo and the attribution go on it.
package org.maplibre.android.snapshotter;

import android.graphics.Bitmap;

public final class MapSnapshot {
  private final Bitmap bitmap;
  private final String[] attributions;
  private final boolean showLogo;
  private final boolean showAttribution;

  public MapSnapshot(Bitmap bitmap, String[] attributions, boolean showLogo, boolean showAttribution) {
    this.bitmap = bitmap;
    this.attributions = attributions;
    this.showLogo = showLogo;
    this.showAttribution = showAttribution;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public String[] getAttributions() {
    return attributions;
  }

  public boolean isShowLogo() {
    return showLogo;
  }

  public boolean isShowAttribution() {
    return showAttribution;
  }
}
