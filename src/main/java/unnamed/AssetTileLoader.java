/*
 * Loads a bitmap for a map style image from the app's packaged assets and hands it to the map.
 * loadTile first builds a list of candidate asset paths. The list runs through density-scaled
 * folders from the highest multiplier down, then the unscaled path. It then opens the candidates
 * in order, stops at the first that opens, and passes the bitmap to mapView under the original
 * url.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AssetTileLoader {

    public final MapHost host;
    public final org.maplibre.android.maps.e mapView;

    public AssetTileLoader(MapHost channel, org.maplibre.android.maps.e mapView) {
        host = channel;
        this.mapView = mapView;
    }

    public void loadTile(String url) {
        // Candidates run from the highest density multiplier down to 1x
        int maxMultiplier = (int) Math.ceil(this.host.context.getResources().getDisplayMetrics().density);

        // For url "icons/pin.png" at density 2.625 the multiplier is 3, giving candidates
        // "icons/3.0x/pin.png", "icons/2.0x/pin.png", then "icons/pin.png", each resolved through
        // PluginAssets.lookup.
        List<String> path = Arrays.asList(url.split("/"));
        List<String> trial = new ArrayList<>();

        for (int j = maxMultiplier; j > 0; j--) {
            String file;
            if (j == 1) {
                file = PluginAssets.lookup.assetPath(url);
            } else {
                StringBuilder scaledPath = new StringBuilder();
                for (int i = 0; i < path.size() - 1; i++) {
                    scaledPath.append(path.get(i));
                    scaledPath.append("/");
                }
                // Appending a float writes "3.0", not "3", so the scaled folder names searched end
                // in ".0x".
                scaledPath.append((float) j);
                scaledPath.append("x");
                scaledPath.append("/");
                scaledPath.append(path.get(path.size() - 1));

                file = PluginAssets.lookup.assetPath(scaledPath.toString());
            }
            trial.add(file);
        }

        Bitmap bitmap = null;
        for (String file : trial) {
            AssetFileDescriptor fileDescriptor = null;
            try {
                    fileDescriptor = this.host.view.getContext().getAssets().openFd(file);
                    bitmap = BitmapFactory.decodeStream(fileDescriptor.createInputStream());
                    fileDescriptor.close();
                    break;
            } catch (IOException e) {
                // we'll try the next multiplier
            }
        }

        if (bitmap != null) {
            this.mapView.i().a(url, bitmap, false);
        }
    }
}
