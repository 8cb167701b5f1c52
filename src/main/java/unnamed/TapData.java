/*
 * Holds the four identifiers of the conversation behind a tapped notification and turns them into
 * a string-keyed map through MapBuilder, one KeyValue per field.
 */
package unnamed;

/** The conversation a message notification opens, handed to Dart by takePendingTap. */
public final class TapData {
  public final String accountScope;
  public final String roleId;
  public final String conversationId;
  public final long conversationEpoch;

  public TapData(String accountScope, String roleId, String conversationId, long conversationEpoch) {
    this.accountScope = accountScope;
    this.roleId = roleId;
    this.conversationId = conversationId;
    this.conversationEpoch = conversationEpoch;
  }

  /**
   * conversationEpoch goes in as a boxed long. The three strings pass unchecked, so any of them
   * may be null.
   */
  public java.util.Map toMap() {
    return MapBuilder.mapOf(
        new KeyValue("accountScope", accountScope),
        new KeyValue("roleId", roleId),
        new KeyValue("conversationId", conversationId),
        new KeyValue("conversationEpoch", conversationEpoch));
  }
}
