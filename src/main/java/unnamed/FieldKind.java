package unnamed;

/** Declared types of extension fields, as the extension field set checks them. */
public enum FieldKind {
    DOUBLE,
    GROUP
}
