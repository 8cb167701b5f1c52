package unnamed;

/** Window backend for vendor level 0: extensions too old to report layouts. */
public final class ExtensionWindowBackendApi0 {}
