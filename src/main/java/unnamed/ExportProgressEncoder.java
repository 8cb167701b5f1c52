/*
 * Singleton encoder whose encode never returns normally, since it throws whatever
 * CommonUtils.throwClassCastException gives back. Its static initializer registers six FieldOption
 * field encodings with Codecs.
 */
package unnamed;

public final class ExportProgressEncoder implements Encoder {
  /**
   * Static initializers run in textual order, so this instance exists before the registrations
   * below run.
   */
  public static final ExportProgressEncoder INSTANCE = new ExportProgressEncoder();

  @Override
  public void encode(Object encoder, Object dispatcherExt) {
    throw CommonUtils.throwClassCastException(encoder);
  }

  static {
    // Runs once when the class is initialized. It registers fields 1 to 6 under
    // FieldOption, all with the default policy.
    Codecs.register(Codecs.fieldOf(FieldOption.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(FieldOption.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(FieldOption.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(FieldOption.class, new FieldEncoding(4, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(FieldOption.class, new FieldEncoding(5, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(FieldOption.class, new FieldEncoding(6, CodecPolicy.DEFAULT)));
  }
}
