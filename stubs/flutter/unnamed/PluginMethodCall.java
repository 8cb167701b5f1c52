package unnamed;

/**
 * Stand-in for the embedding's MethodCall under the name the plugins' shrunk code gives it: method
 * is the method name, arguments the arguments.
 */
public final class PluginMethodCall {
  public final String method;
  public final Object arguments;

  public PluginMethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
