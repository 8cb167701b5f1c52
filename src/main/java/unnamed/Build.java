package unnamed;

/** The encoder failure of CommonUtils, under the name the encoder registrars call. */
public final class Build {
    public static ClassCastException errorFor(Object value) {
        return CommonUtils.newClassCastException(value);
    }
}
