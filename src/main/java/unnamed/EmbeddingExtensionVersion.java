/*
 * Reads the vendor API level of the window extensions. It falls back to 0 when the extensions
 * library is absent or is a stub, and logs the reason only in LOG verification mode.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class EmbeddingExtensionVersion {
    public static final String TAG = TypeNames.of(EmbeddingExtensionVersion.class).simpleName();

    public static int getVendorApiLevel2() {
        String str = TAG;

        // Stays 0 when either exception is caught, so callers see 0 when no extension is usable.
        int vendorApiLevel = 0;
        try {
            vendorApiLevel = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            if (WindowDebug.verificationMode == CheckMode.LOG) {
                Log.d(str, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e) {
            if (WindowDebug.verificationMode == CheckMode.LOG) {
                Log.d(str, "Stub Extension");
            }
        }

        return vendorApiLevel;
    }
}
