/*
 * Singleton encoder. Its class initializer builds six formatter entries for FieldOption, numbered
 * 1 through 6, each with the default policy. Its encode rejects every value with a class-cast
 * exception.
 */
package unnamed;

public final class FieldOptionEncoder implements Encoder {
    public static final FieldOptionEncoder INSTANCE = new FieldOptionEncoder();

    static {
        // Each result of build is discarded, so these six calls matter only for their side
        // effects. They run once, when the class is first initialized.
        StringFormatter.build(StringFormatter.withOption(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
        StringFormatter.build(StringFormatter.withOption(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
        StringFormatter.build(StringFormatter.withOption(FieldOption.class, new RecordEncoding(3, RecordPolicy.DEFAULT)));
        StringFormatter.build(StringFormatter.withOption(FieldOption.class, new RecordEncoding(4, RecordPolicy.DEFAULT)));
        StringFormatter.build(StringFormatter.withOption(FieldOption.class, new RecordEncoding(5, RecordPolicy.DEFAULT)));
        StringFormatter.build(StringFormatter.withOption(FieldOption.class, new RecordEncoding(6, RecordPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Never returns normally, whatever value is passed; the context is ignored.
        throw CommonUtils.newClassCastException(value);
    }
}
