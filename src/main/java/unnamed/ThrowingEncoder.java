/*
 * Shared Encoder instance that rejects every value by throwing a ClassCastException for it. Class
 * loading also registers FieldOption descriptors with record encodings 1 and 2 and the default
 * policy.
 */
package unnamed;

public final class ThrowingEncoder implements Encoder {
    public static final ThrowingEncoder instance;

    static {
        ThrowingEncoder encoder = new ThrowingEncoder();
        instance = encoder;
        StringFormatter.register(StringFormatter.descriptor(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
        StringFormatter.register(StringFormatter.descriptor(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw CommonUtils.newClassCastException(value);
    }
}
