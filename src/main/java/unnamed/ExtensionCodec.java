package unnamed;

/** How a runtime keeps extension fields; the lite messages here declare no extensions. */
public class ExtensionCodec {
}
