package device;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Stands in for a phone's external storage, which Robolectric lays out its own way and has no
 * setter for: the app's external files, cache and media directories sit where a device puts them
 * under the external storage directory (Android/data/<package>/files and .../cache,
 * Android/media/<package>). A custom Robolectric shadow of the context, registered in
 * robolectric.properties, so that the tests and the start command run on the same device.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class DeviceStorage extends ShadowContextImpl {
  @RealObject private Context context;

  private File appDir(String kind, String path) {
    File dir = new File(Environment.getExternalStorageDirectory(), "Android/" + kind + "/" + context.getPackageName() + path);
    dir.mkdirs();
    return dir;
  }

  @Implementation
  @Override
  protected File getExternalFilesDir(String type) {
    return appDir("data", type == null ? "/files" : "/files/" + type);
  }

  @Implementation
  @Override
  protected File[] getExternalFilesDirs(String type) {
    return new File[] {getExternalFilesDir(type)};
  }

  @Implementation
  protected File[] getExternalCacheDirs() {
    return new File[] {appDir("data", "/cache")};
  }

  @Implementation
  protected File[] getExternalMediaDirs() {
    return new File[] {appDir("media", "")};
  }
}
