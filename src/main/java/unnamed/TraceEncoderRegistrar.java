/*
 * Loading the class registers three FieldOption record encodings, numbered 1 to 3, each with its
 * own call; encode() always throws the error from Build.errorFor.
 */
package unnamed;

public final class TraceEncoderRegistrar implements Encoder {
    public static final TraceEncoderRegistrar INSTANCE = new TraceEncoderRegistrar();

    static {
        final RecordEncoding type = new RecordEncoding(1, RecordPolicy.DEFAULT);
        Codecs.register(Codecs.recordEncoding(FieldOption.class, type));
        final RecordEncoding type2 = new RecordEncoding(2, RecordPolicy.DEFAULT);
        Codecs.register(Codecs.recordEncoding(FieldOption.class, type2));
        final RecordEncoding type3 = new RecordEncoding(3, RecordPolicy.DEFAULT);
        Codecs.register(Codecs.recordEncoding(FieldOption.class, type3));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Build.errorFor(value);
    }
}
