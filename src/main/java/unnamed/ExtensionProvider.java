/*
 * Produces a value on each call(), chosen by the kind passed at construction: a list of four
 * supported classes, a random integer, or a window-layout backend built from the WindowManager
 * extensions. The three shared instances fix kinds 0, 1 and 2. For the backend, the vendor API
 * level picks the adapter class, and a missing class loader, a missing extension or any Throwable
 * during loading leaves the result null.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.Objects;

public final class ExtensionProvider extends FunctionBase implements Callable {

    public static final ExtensionProvider CLASS_LIST_PROVIDER = new ExtensionProvider(0, 0);
    public static final ExtensionProvider RANDOM_ID_PROVIDER = new ExtensionProvider(0, 1);
    public static final ExtensionProvider WINDOW_LAYOUT_PROVIDER = new ExtensionProvider(0, 2);
    public final int kind;

    /**
     * The arity goes to FunctionBase, and any kind other than 0 or 1 reaches the extension-loading
     * path.
     */
    public ExtensionProvider(int arity, int kind) {
        this.kind = kind;
        super(arity);
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                return CollectionUtils.of(new Class[]{FirstSupportedType.class, SecondSupportedType.class, ThirdSupportedType.class, FourthSupportedType.class});
            }
            case 1: {
                RandomProviderCompanion companion = RandomProvider.COMPANION;
                // nextInt gives 0 to 2147418111, so adding 65536 yields 65536 to 2147483647
                // without overflowing; for example, 0 becomes 65536.
                return RandomProvider.PLATFORM.random().nextInt(2147418112) + 65536;
            }
            default:
                break;
        }
        Object obj = null;
        try {
            ClassLoader loader = Defaults.class.getClassLoader();
            WindowExtensionsLoader loader2 = null;
            if (loader != null) {
                loader2 = new WindowExtensionsLoader(loader, new IndexedLambda(15, loader));
            }
            if (loader2 != null) {
                WindowLayoutComponent extension = loader2.getWindowLayoutComponent();
                if (extension != null) {
                    IndexedLambda loaderFactory = new IndexedLambda(15, Objects.requireNonNull(loader));
                    int vendorVersion = EmbeddingExtensionVersion.getVendorApiLevel2();
                    // Level 2 or higher uses the Api2 backend, level 1 uses the Api1 backend with
                    // the loader factory, and lower levels use the Api0 backend.
                    obj = vendorVersion >= 2 ? new ExtensionWindowBackendApi2(extension) : vendorVersion == 1 ? new ExtensionWindowBackendApi1(extension, loaderFactory) : new ExtensionWindowBackendApi0();
                }
            }
        } catch (Throwable e) {
            // The Throwable is dropped here, and obj is still null when it is returned.
            DefaultsCompanion companion = DefaultsCompanion.INSTANCE;
        }

        return obj;
    }
}
