package unnamed;

/** One of the four types that ExtensionProvider's class list names; nothing else uses it yet. */
public final class FourthSupportedType {}
