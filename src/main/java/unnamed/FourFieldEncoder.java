/*
 * A single shared encoder. When the class loads, it builds field descriptions for FieldTag
 * numbered 1 to 4, each with the default policy. Its encode method writes nothing and always
 * throws.
 */
package unnamed;

public final class FourFieldEncoder implements ValueEncoder {

    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    static {
        Class<FieldTag> klass = FieldTag.class;

        // The value returned by build is not stored anywhere.
        Codecs.build(Codecs.describeField(klass,
                new FieldEncoding(1, CodecPolicy.DEFAULT)));

        Codecs.build(Codecs.describeField(klass,
                new FieldEncoding(2, CodecPolicy.DEFAULT)));

        Codecs.build(Codecs.describeField(klass,
                new FieldEncoding(3, CodecPolicy.DEFAULT)));

        Codecs.build(Codecs.describeField(klass,
                new FieldEncoding(4, CodecPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // This throws for every value, including null.
        throw Errors.forValue(value);
    }
}
