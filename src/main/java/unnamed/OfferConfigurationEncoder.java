package unnamed;

public final class OfferConfigurationEncoder implements Encoder {
  public static final OfferConfigurationEncoder INSTANCE = new OfferConfigurationEncoder();

  @Override
  public void encode(Object encoder, Object dispatcherExt) {
    // Never completes normally; this type is not meant to encode values.
    throw CommonUtils.throwClassCastException(encoder);
  }

  static {
    // Runs once when the class is initialized, registering record fields 1 to 3 under
    // FieldOption with the default policy.
    Codecs.register(Codecs.recordFieldOf(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
    Codecs.register(Codecs.recordFieldOf(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
    Codecs.register(Codecs.recordFieldOf(FieldOption.class, new RecordEncoding(3, RecordPolicy.DEFAULT)));
  }
}
