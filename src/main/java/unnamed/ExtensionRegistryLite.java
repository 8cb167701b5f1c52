package unnamed;

/**
 * Registry of extensions to recognise while parsing. Lite messages here declare no extensions, so
 * the registry only travels along with a parse.
 */
public class ExtensionRegistryLite {
}
