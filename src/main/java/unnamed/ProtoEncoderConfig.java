/*
 * Singleton value encoder whose encode always throws the exception CommonUtils.unexpected builds
 * from the value; class loading also passes three FieldOption entries, with record numbers 1 to 3,
 * to StringFormatter.toMap.
 */
package unnamed;

public final class ProtoEncoderConfig implements ValueEncoder {
    public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();

    @Override
    public final void encode(Object value, Object context) {
        throw CommonUtils.unexpected(value);
    }

    static {
        StringFormatter.toMap(StringFormatter.entryOf(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
        StringFormatter.toMap(StringFormatter.entryOf(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
        StringFormatter.toMap(StringFormatter.entryOf(FieldOption.class, new RecordEncoding(3, RecordPolicy.DEFAULT)));
    }
}
