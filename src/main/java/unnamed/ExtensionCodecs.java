package unnamed;

/** The extension handling per runtime; the full runtime is not on the class path, so full is null. */
public final class ExtensionCodecs {
    public static final ExtensionCodec lite = new ExtensionCodec();
    public static final ExtensionCodec full = null;
}
