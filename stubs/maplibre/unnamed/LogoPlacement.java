// Stand-in for the MapLibre Android SDK's chosen snapshot overlay under the name the app gives it:
// the logo to draw (or none), where the attribution goes (or null) and whether it is the short one.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

public final class LogoPlacement {
  public final Bitmap logo;
  public final PointF attributionOrigin;
  public final boolean useAlt;

  public LogoPlacement(Bitmap logo, PointF attributionOrigin, boolean useAlt) {
    this.logo = logo;
    this.attributionOrigin = attributionOrigin;
    this.useAlt = useAlt;
  }
}
