package unnamed;

/** The encoder failure of CommonUtils, under the name two encoder classes call. */
public final class WidthModifier {
    public static ClassCastException newClassCastException(Object value) {
        return CommonUtils.newClassCastException(value);
    }
}
