package unnamed;

public final class RequestAdapter extends MethodReply {
    public final PluginMethodCall request;

    public RequestAdapter(PluginMethodCall methodCall, MethodResult methodResult) {
        super(methodResult);
        methodCall.getClass();
        this.request = methodCall;
    }
}
