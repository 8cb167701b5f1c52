// Stand-in for the MapLibre Android SDK's org.maplibre.android.style.layers.Layer: a style layer
// that keeps the properties it is given (the stand-in renders nothing). Method names are the
// obfuscated ones the app calls.
package org.maplibre.android.style.layers;

import java.util.HashMap;

public class Layer {
  private final HashMap<String, Object> properties = new HashMap<>();

  /** setProperties */
  public void f(PropertyValue... values) {
    for (PropertyValue value : values) {
      properties.put(value.a, value.b);
    }
  }

  PropertyValue property(String name) {
    return new PropertyValue(name, properties.get(name));
  }
}
