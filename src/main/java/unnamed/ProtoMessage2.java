package unnamed;

public final class ProtoMessage2 extends BindingOwner implements ProtoMessageOrBuilder {
  private int zzd;
  private SubMessage zzf;
  private String zze = "";
  private static final ProtoMessage2 DEFAULT_INSTANCE;

  static {
    ProtoMessage2 defaultInstance = new ProtoMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    BindingOwner.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, BindingOwner message) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        Object[] args = {"", "", ""};
        return new MessageInfoTable(DEFAULT_INSTANCE, "", args);
      case 3:
        return new ProtoMessage2();
      case 4:
        return new ProtoMessage2Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
