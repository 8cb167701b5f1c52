/*
 * A single shared encoder. When the class loads, it builds field descriptions for FieldTag
 * numbered 1 to 3 with the default policy. encode writes nothing and always throws.
 */
package unnamed;

public final class ThreeFieldEncoder implements ValueEncoder {

    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        Class<FieldTag> klass = FieldTag.class;

        // The built value is discarded, and only the build call itself runs.
        Codecs.build(Codecs.describeField(klass,
                new FieldEncoding(1, CodecPolicy.DEFAULT)));

        Codecs.build(Codecs.describeField(klass,
                new FieldEncoding(2, CodecPolicy.DEFAULT)));

        Codecs.build(Codecs.describeField(klass,
                new FieldEncoding(3, CodecPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Errors.forValue(value);
    }
}
