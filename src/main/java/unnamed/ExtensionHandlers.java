package unnamed;

/** The extension handling of the lite runtime, under the name MessageInfoCache uses. */
public final class ExtensionHandlers {
    public static final ExtensionHandler DEFAULT = new ExtensionHandler();
}
