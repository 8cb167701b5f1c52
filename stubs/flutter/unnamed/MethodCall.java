package unnamed;

import java.util.Map;

/** Stand-in for the Flutter embedding's MethodCall: a method name and its arguments. */
public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /** One value of a map argument; null when the arguments are null. */
  public Object argument(String key) {
    if (arguments == null) {
      return null;
    }
    if (arguments instanceof Map) {
      return ((Map) arguments).get(key);
    }
    throw new ClassCastException();
  }
}
