// Stand-in for the MapLibre Android SDK's LayoutPropertyValue under the name the app gives it: a
// layout property of a style layer, value first as the app passes it.
package unnamed;

import org.maplibre.android.style.layers.PropertyValue;

public final class LayoutProperty extends PropertyValue {
  public LayoutProperty(Object value, String name) {
    super(name, value);
  }
}
