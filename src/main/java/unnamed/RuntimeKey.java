package unnamed;

import java.util.Objects;

/**
 * The Dart runtime that a notification channel is bound to (bindRuntime): its token, account scope
 * and role. Equal keys mean the same binding.
 */
public final class RuntimeKey {
  public final String runtimeToken;
  public final String accountScope;
  public final String roleId;

  public RuntimeKey(String runtimeToken, String accountScope, String roleId) {
    this.runtimeToken = runtimeToken;
    this.accountScope = accountScope;
    this.roleId = roleId;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof RuntimeKey)) {
      return false;
    }
    RuntimeKey key = (RuntimeKey) other;
    return runtimeToken.equals(key.runtimeToken) && accountScope.equals(key.accountScope) && roleId.equals(key.roleId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(runtimeToken, accountScope, roleId);
  }
}
