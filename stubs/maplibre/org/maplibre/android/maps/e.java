// Stand-in for the MapLibre Android SDK's MapLibreMap (obfuscated here as
// org.maplibre.android.maps.e): the map's style and projection. The stand-in renders nothing, so
// no features are ever rendered to query.
package org.maplibre.android.maps;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class e {
  /** The projection between coordinates and the screen. */
  public final Projection c = new Projection();
  private final k style = new k();

  /** getStyle */
  public k i() {
    return style;
  }

  /** queryRenderedFeatures at a screen point in the given layers: nothing is rendered here. */
  public List n(PointF point, String... layerIds) {
    return new ArrayList();
  }
}
