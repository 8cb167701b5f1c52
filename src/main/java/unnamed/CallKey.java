package unnamed;

import java.util.Objects;

/**
 * One ring of one call for one runtime: the generation tells a new ring of the same call id apart,
 * so an action intent issued for an earlier ring no longer matches.
 */
public final class CallKey {
  public final RuntimeKey scope;
  public final String callId;
  public final long generation;

  public CallKey(RuntimeKey scope, String callId, long generation) {
    this.scope = scope;
    this.callId = callId;
    this.generation = generation;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof CallKey)) {
      return false;
    }
    CallKey key = (CallKey) other;
    return scope.equals(key.scope) && callId.equals(key.callId) && generation == key.generation;
  }

  @Override
  public int hashCode() {
    return Objects.hash(scope, callId, generation);
  }
}
