package unnamed;

/** The unknown-field handling of the lite runtime, under the name MessageInfoCache uses. */
public final class FieldSetHandlers {
    public static final FieldSetHandler DEFAULT = new FieldSetHandler();
}
