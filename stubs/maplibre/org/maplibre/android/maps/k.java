// Stand-in for the MapLibre Android SDK's Style (obfuscated here as org.maplibre.android.maps.k):
// the map style's layers, in drawing order, kept as given; the stand-in renders nothing, so it
// keeps no images.
package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.style.layers.Layer;

public final class k {
  private final ArrayList<Layer> layers = new ArrayList<>();

  /** getLayers */
  public List<Layer> i() {
    return new ArrayList<>(layers);
  }

  /** addImage; sdf marks a signed-distance-field icon, which only a renderer tells apart. */
  public void a(String name, Bitmap image, boolean sdf) {
  }

  /** addLayer: on top of the others. */
  public void b(Layer layer) {
    layers.add(layer);
  }

  /** addLayerAbove the layer with the given id (the stand-in's layers have no ids: on top). */
  public void c(Layer layer, String above) {
    layers.add(layer);
  }

  /** addLayerBelow the layer with the given id (the stand-in's layers have no ids: at the bottom). */
  public void d(Layer layer, String below) {
    layers.add(0, layer);
  }
}
