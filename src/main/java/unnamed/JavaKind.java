package unnamed;

/** Java value kinds that extension field values are checked against. */
public enum JavaKind {
    INT
}
