/*
 * A single shared encoder. When the class loads, it builds record descriptions for RecordTag
 * numbered 1 to 3 with the default record policy. encode writes nothing and always throws.
 */
package unnamed;

public final class ThreeRecordFieldEncoder implements ValueEncoder {

    public static final ThreeRecordFieldEncoder INSTANCE = new ThreeRecordFieldEncoder();

    static {
        Class<RecordTag> klass = RecordTag.class;

        // Records go through describeRecord and RecordEncoding, not the field variants. Each
        // result is discarded.
        Codecs.build(Codecs.describeRecord(klass,
                new RecordEncoding(1, RecordPolicy.DEFAULT)));

        Codecs.build(Codecs.describeRecord(klass,
                new RecordEncoding(2, RecordPolicy.DEFAULT)));

        Codecs.build(Codecs.describeRecord(klass,
                new RecordEncoding(3, RecordPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Errors.forValue(value);
    }
}
