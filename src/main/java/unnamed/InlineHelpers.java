package unnamed;

/** The encoder failure of CommonUtils, under the name FieldTagTripleEncoder calls. */
public final class InlineHelpers {
    public static ClassCastException newClassCastException(Object value) {
        return CommonUtils.newClassCastException(value);
    }
}
