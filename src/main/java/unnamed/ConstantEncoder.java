/*
 * Encoder that registers two record properties, tags 1 and 2, on FieldOption when the class loads;
 * encode throws the failure StringBuilders builds from its first argument.
 */
package unnamed;

public final class ConstantEncoder implements Encoder {

    public static final ConstantEncoder INSTANCE = new ConstantEncoder();

    static {
        Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
        Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
    }

    @Override
    public void encode(Object arg1, Object arg2) {
        throw StringBuilders.failureFor(arg1);
    }
}
