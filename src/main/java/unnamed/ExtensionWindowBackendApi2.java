package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** Window backend for vendor level 2 and up, which calls the layout component directly. */
public final class ExtensionWindowBackendApi2 {
    public final WindowLayoutComponent component;

    public ExtensionWindowBackendApi2(WindowLayoutComponent component) {
        this.component = component;
    }
}
