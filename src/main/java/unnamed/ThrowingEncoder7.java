package unnamed;

public final class ThrowingEncoder7 implements RecordEncoder {

  public static final ThrowingEncoder7 INSTANCE = new ThrowingEncoder7();

  static {
    RecordPolicy policy = RecordPolicy.DEFAULT;
    StringFormatter.register(
        StringFormatter.describe(FieldOption.class, new RecordEncoding(1, policy)));
    RecordPolicy secondPolicy = RecordPolicy.DEFAULT;
    StringFormatter.register(
        StringFormatter.describe(FieldOption.class, new RecordEncoding(2, secondPolicy)));
  }

  @Override
  public final void encode(Object handle, Object value) {
    throw Errors.unsupported(handle);
  }
}
