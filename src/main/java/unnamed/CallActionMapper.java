/*
 * Turns the extras map of a notification action back into a CallAction, checking each value's type
 * and putting the first bad key in the IllegalArgumentException message.
 */
package unnamed;

import java.util.Map;

/** Reads a CallAction from an action intent's extras; a missing value throws. */
public final class CallActionMapper {
  private CallActionMapper() {
  }

  /**
   * Keys are checked in this order: runtimeToken, accountScope, roleId, actionGeneration, callId,
   * action. For example, a map missing both roleId and callId throws with the message roleId.
   */
  public static CallAction fromMap(Map map) {
    RuntimeKey scope = new RuntimeKey(string(map, "runtimeToken"), string(map, "accountScope"), string(map, "roleId"));
    Object generation = map.get("actionGeneration");
    // Only a boxed Long passes, so an Integer 3 throws just as a missing value does.
    if (!(generation instanceof Long)) {
      throw new IllegalArgumentException("actionGeneration");
    }
    return new CallAction(new CallKey(scope, string(map, "callId"), (Long) generation), string(map, "action"));
  }

  private static String string(Map map, String key) {
    Object value = map.get(key);
    if (!(value instanceof String)) {
      throw new IllegalArgumentException(key);
    }
    return (String) value;
  }
}
