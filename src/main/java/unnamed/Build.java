package unnamed;

/** InlineHelpers' encoder failure, under the name the encoder registrars call. */
public final class Build {
    public static ClassCastException errorFor(Object value) {
        return InlineHelpers.newClassCastException(value);
    }
}
