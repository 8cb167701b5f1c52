package unnamed;

import java.util.Map;

/**
 * Reads a TapData from show's arguments or a tapped notification's extras. Bad values throw
 * IllegalArgumentException.
 */
public final class PendingTapFactory {
  private PendingTapFactory() {
  }

  public static TapData fromMap(Map map) {
    String accountScope = LocalAiValidator.requireString(map.get("accountScope"));
    String roleId = LocalAiValidator.requireNumericString(map.get("roleId"));
    // A conversation id names its members, so it is checked against the role it is shown for.
    String conversationId = LocalAiValidator.requireLocalAiId(map.get("conversationId"), roleId);
    long conversationEpoch = LocalAiValidator.requireMinLong(1L, map.get("conversationEpoch"));
    return new TapData(accountScope, roleId, conversationId, conversationEpoch);
  }
}
