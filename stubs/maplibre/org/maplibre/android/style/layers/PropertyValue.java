// Stand-in for the MapLibre Android SDK's org.maplibre.android.style.layers.PropertyValue: one
// named style property and its value (a literal, a JSON expression or an Expression). Field names
// are the obfuscated ones the app reads.
package org.maplibre.android.style.layers;

public class PropertyValue {
  /** The property's name, e.g. "text-field". */
  public final String a;
  /** The property's value; null when unset. */
  public final Object b;

  public PropertyValue(String name, Object value) {
    this.a = name;
    this.b = value;
  }
}
