package unnamed;

/**
 * Stand-in for the embedding's MethodCall under the name the plugins' shrunk code gives it: a is
 * the method name, b the arguments.
 */
public final class PluginMethodCall {
  public final String a;
  public final Object b;

  public PluginMethodCall(String a, Object b) {
    this.a = a;
    this.b = b;
  }
}
