// Stand-in for the MapLibre Flutter plugin's map controller as its asset loader reads it: the
// context and the map's view.
package unnamed;

import android.content.Context;
import android.view.View;

public final class MapHost {
  public final Context context;
  public final View view;

  public MapHost(Context context, View view) {
    this.context = context;
    this.view = view;
  }
}
