package androidx.window.extensions;

/**
 * Stand-in for the OEM window extensions entry point. This device has no extensions: like the
 * library's own compile-time stub, it refuses, which callers read as "no extension".
 */
public final class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Stub, no window extensions on this device");
    }
}
