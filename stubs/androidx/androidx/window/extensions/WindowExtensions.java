package androidx.window.extensions;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** Stand-in for the OEM window extensions interface. */
public interface WindowExtensions {
    int getVendorApiLevel();

    WindowLayoutComponent getWindowLayoutComponent();
}
