package unnamed;

/** Stand-in for MethodChannel.MethodCallHandler under another name; see MethodCallHandler. */
public interface CallHandler extends MethodCallHandler {}
