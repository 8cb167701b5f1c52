package unnamed;

public final class ExportProgressEncoder implements ObjectEncoder {
  public static final ExportProgressEncoder INSTANCE = new ExportProgressEncoder();

  @Override
  public void encode(Object encoder, Object dispatcherExt) {
    throw CommonUtils.throwClassCastException(encoder);
  }

  static {
    // Runs once when the class is initialized. It registers fields 1 to 6 of
    // Recoder1jExportProgress2, all with the default policy.
    Codecs.register(Codecs.fieldOf(Recoder1jExportProgress2.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(Recoder1jExportProgress2.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(Recoder1jExportProgress2.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(Recoder1jExportProgress2.class, new FieldEncoding(4, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(Recoder1jExportProgress2.class, new FieldEncoding(5, CodecPolicy.DEFAULT)));
    Codecs.register(Codecs.fieldOf(Recoder1jExportProgress2.class, new FieldEncoding(6, CodecPolicy.DEFAULT)));
  }
}
