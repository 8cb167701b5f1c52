package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** Window backend for vendor level 1: layouts come through Consumer callbacks (consumerClass). */
public final class ExtensionWindowBackendApi1 {
    public final WindowLayoutComponent component;
    public final IndexedLambda consumerClass;

    public ExtensionWindowBackendApi1(WindowLayoutComponent component, IndexedLambda consumerClass) {
        this.component = component;
        this.consumerClass = consumerClass;
    }
}
