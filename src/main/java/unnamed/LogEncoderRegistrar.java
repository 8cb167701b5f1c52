/*
 * Loading the class, for example by reading INSTANCE, registers two FieldOption record encodings
 * numbered 1 and 2; encode() always throws the error from Build.errorFor.
 */
package unnamed;

public final class LogEncoderRegistrar implements Encoder {
    public static final LogEncoderRegistrar INSTANCE = new LogEncoderRegistrar();

    static {
        final RecordEncoding type = new RecordEncoding(1, RecordPolicy.DEFAULT);
        Codecs.register(Codecs.recordEncoding(FieldOption.class, type));
        final RecordEncoding type2 = new RecordEncoding(2, RecordPolicy.DEFAULT);
        Codecs.register(Codecs.recordEncoding(FieldOption.class, type2));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Build.errorFor(value);
    }
}
