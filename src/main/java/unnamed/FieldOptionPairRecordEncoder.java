/*
 * Class loading registers two FieldOption descriptions, with record encodings 1 and 2 under the
 * default policy, and encode never writes anything.
 */
package unnamed;

public final class FieldOptionPairRecordEncoder implements RecordEncoder {

  public static final FieldOptionPairRecordEncoder INSTANCE = new FieldOptionPairRecordEncoder();

  static {
    // Static initialisers run in textual order, so INSTANCE is already set when these
    // registrations run.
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
