package unnamed;

/** InlineHelpers' encoder failure, under the name two encoder classes call. */
public final class WidthModifier {
    public static ClassCastException newClassCastException(Object value) {
        return InlineHelpers.newClassCastException(value);
    }
}
