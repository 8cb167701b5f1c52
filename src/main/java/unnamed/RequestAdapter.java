package unnamed;

public final class RequestAdapter extends MethodReply {
    public final zt1 request;

    public RequestAdapter(zt1 methodCall, MethodResult methodResult) {
        super(methodResult);
        methodCall.getClass();
        this.request = methodCall;
    }
}
