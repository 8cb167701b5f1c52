/*
 * Single shared Encoder whose encode always throws the ClassCastException built for the value.
 * Loading the class registers two FieldOption descriptors with StringFormatter, using record
 * encodings 1 and 2 under the default policy.
 */
package unnamed;

public final class ThrowingDataEncoder implements Encoder {
    public static final ThrowingDataEncoder instance;

    static {
        ThrowingDataEncoder encoder = new ThrowingDataEncoder();
        instance = encoder;
        StringFormatter.register(StringFormatter.descriptor(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
        StringFormatter.register(StringFormatter.descriptor(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw CommonUtils.newClassCastException(value);
    }
}
