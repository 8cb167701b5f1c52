/*
 * Encoder that registers eleven record properties on FieldOption, tags 1 through 11 with the
 * default policy, when the class loads. encode writes nothing; it throws the failure
 * StringBuilders builds from its first argument.
 */
package unnamed;

public final class MessageEncoder implements Encoder {

  public static final MessageEncoder INSTANCE = new MessageEncoder();

  static {
    // Runs once during class initialization, after INSTANCE has been created, since static
    // initializers run in source order.
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(3, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(4, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(5, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(6, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(7, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(8, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(9, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(10, RecordPolicy.DEFAULT)));
    Codecs.build(Codecs.recordProperty(FieldOption.class, new RecordEncoding(11, RecordPolicy.DEFAULT)));
  }

  @Override
  public void encode(Object arg1, Object arg2) {
    throw StringBuilders.failureFor(arg1);
  }
}
