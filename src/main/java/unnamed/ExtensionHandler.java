package unnamed;

/** ExtensionCodec under the name MessageInfoCache uses. */
public final class ExtensionHandler extends ExtensionCodec {
}
