package unnamed;

import android.net.Uri;

import java.math.BigDecimal;

/**
 * A place to show in a map app: WGS-84 coordinates as the location providers give them, and its
 * name. Each app's URL says that the coordinates are WGS-84, so the app converts them itself.
 */
public final class MapDestination {
    private static final String SOURCE = "com.peldetia.im_app";

    public final double latitude;
    public final double longitude;
    public final String name;

    public MapDestination(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public final String buildUrl(MapProvider provider) {
        // Plain decimals: Double.toString would write small values as 1.0E-5.
        String lat = BigDecimal.valueOf(this.latitude).toPlainString();
        String lon = BigDecimal.valueOf(this.longitude).toPlainString();
        String point = lat + "," + lon;
        String name = Uri.encode(this.name);
        switch (provider) {
            case AMAP:
                return "androidamap://viewMap?sourceApplication=" + SOURCE + "&poiname=" + name
                    + "&lat=" + lat + "&lon=" + lon + "&dev=1";
            case BAIDU:
                return "baidumap://map/marker?location=" + point + "&title=" + name
                    + "&content=" + name + "&coord_type=wgs84&src=" + SOURCE;
            case TENCENT:
                return "qqmap://map/marker?marker=coord:" + point + ";title:" + name
                    + "&coord_type=1&referer=" + SOURCE;
            default:
                return "geo:" + point + "?q=" + point + "(" + name + ")";
        }
    }
}
