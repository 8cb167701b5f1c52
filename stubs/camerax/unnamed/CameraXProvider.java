package unnamed;

import android.content.Context;

/** Stand-in for ProcessCameraProvider.getInstance: the provider is ready at once. */
public abstract class CameraXProvider {
    public static CameraFuture get(Context context) {
        CameraProvider provider = CameraProvider.DEFAULT;
        provider.context = context.getApplicationContext();
        return new CameraFuture(provider);
    }
}
