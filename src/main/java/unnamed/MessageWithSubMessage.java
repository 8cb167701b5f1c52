/*
 * A lite message with a static default instance, registered with BindingOwner when the class
 * loads, that dynamicMethod answers about.
 */
package unnamed;

public final class MessageWithSubMessage extends BindingOwner implements ProtoMessageOrBuilder {
  private int zzd;
  private SubMessage zzf;
  private String zze = "";
  private static final MessageWithSubMessage DEFAULT_INSTANCE;

  static {
    MessageWithSubMessage defaultInstance = new MessageWithSubMessage();
    DEFAULT_INSTANCE = defaultInstance;
    BindingOwner.registerDefaultInstance(MessageWithSubMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, BindingOwner message) {
    // The index is methodToInvoke minus 1: 3 gives case 2 and the message info, while 2 or 7 and
    // up reach the default and give null.
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        Object[] args = {"", "", ""};
        return new RawSchemaInfo(DEFAULT_INSTANCE, "", args);
      case 3:
        return new MessageWithSubMessage();
      case 4:
        return new MessageWithSubMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
