// Stand-in for the MapLibre Flutter plugin's map controller as its asset loader and snapshot read
// it: the context, the map's view and the snapshotter of a snapshot under way.
package unnamed;

import android.content.Context;
import android.view.View;

import org.maplibre.android.snapshotter.MapSnapshotter;

public final class MapHost {
  public final Context context;
  public final View view;
  public MapSnapshotter activeSnapshotter;

  public MapHost(Context context, View view) {
    this.context = context;
    this.view = view;
  }
}
