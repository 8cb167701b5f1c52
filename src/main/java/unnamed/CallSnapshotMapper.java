package unnamed;

import java.util.Map;

/**
 * Reads syncState's "call": null for no ringing call, else a map of exactly callId, type ("video"
 * or another call type), actionGeneration (at least 1) and remainingMs (at least 0). Anything else
 * throws IllegalArgumentException.
 */
public final class CallSnapshotMapper {
  private CallSnapshotMapper() {
  }

  public static CallSnapshot parse(Object value) {
    if (value == null) {
      return null;
    }
    if (!(value instanceof Map) || ((Map) value).size() != 4) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    Map map = (Map) value;
    Object callId = map.get("callId");
    Object type = map.get("type");
    if (!(callId instanceof String) || ((String) callId).isEmpty() || !(type instanceof String) || ((String) type).isEmpty()) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    long generation = LocalAiValidator.requireMinLong(1L, map.get("actionGeneration"));
    long remaining = LocalAiValidator.requireMinLong(0L, map.get("remainingMs"));
    return new CallSnapshot((String) callId, (String) type, generation, remaining);
  }
}
