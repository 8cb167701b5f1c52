/*
 * Registers three FieldOption option encodings, numbered 1 to 3 under the default record policy,
 * with StringFormatter during class initialisation; the shared instance never encodes anything.
 */
package unnamed;

public final class MetricEncoder implements Encoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        RecordPolicy recordPolicy = RecordPolicy.DEFAULT;
        StringFormatter.register(StringFormatter.optionDescriptor(FieldOption.class, new FieldOptionEncoding(1, recordPolicy)));
        StringFormatter.register(StringFormatter.optionDescriptor(FieldOption.class, new FieldOptionEncoding(2, recordPolicy)));
        StringFormatter.register(StringFormatter.optionDescriptor(FieldOption.class, new FieldOptionEncoding(3, recordPolicy)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        // Every call ends here by throwing, whatever the value or context.
        throw CommonUtils.newClassCastException(value);
    }
}
