// Stand-in for the MapLibre Android SDK's snapshot overlay measure under the name the app gives
// it: the snapshot, the logos and attribution views to fit on it, and the margin.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.TextView;

public final class SnapshotLayout {
  public Bitmap snapshotBitmap;
  public Bitmap logo;
  public Bitmap helmet;
  public TextView attribution;
  public TextView attributionAlt;
  public float padding;
  public boolean useAlt;

  /** The attribution's top-left corner: in the snapshot's bottom-right corner, margin inside. */
  public static PointF computePosition(Bitmap snapshot, TextView attribution, float margin) {
    return new PointF(snapshot.getWidth() - attribution.getMeasuredWidth() - margin,
        snapshot.getHeight() - margin - attribution.getMeasuredHeight());
  }
}
