package unnamed;

import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Gets the vendor's window layout component only when it can be used safely: the extensions
 * provider and the Consumer type must load, and the provider must answer. Otherwise null.
 */
public final class WindowExtensionsLoader {
    public final ClassLoader loader;
    public final IndexedLambda consumerClass;

    public WindowExtensionsLoader(ClassLoader loader, IndexedLambda consumerClass) {
        this.loader = loader;
        this.consumerClass = consumerClass;
    }

    public WindowLayoutComponent getWindowLayoutComponent() {
        try {
            loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
            if (consumerClass.call() == null) {
                return null;
            }
            return WindowExtensionsProvider.getWindowExtensions().getWindowLayoutComponent();
        } catch (ClassNotFoundException | NoClassDefFoundError | UnsupportedOperationException e) {
            return null;
        }
    }
}
