// Stand-in for the MapLibre Android SDK's org.maplibre.android.style.layers.SymbolLayer: a layer of
// labels and icons. Method names are the obfuscated ones the app calls.
package org.maplibre.android.style.layers;

public final class SymbolLayer extends Layer {
  /** getTextField */
  public PropertyValue h() {
    return property("text-field");
  }
}
