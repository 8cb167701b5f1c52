/*
 * MethodReply that keeps the MethodCall it answers; a null call throws NullPointerException.
 */
package unnamed;

public final class RequestAdapter extends MethodReply {
    public final MethodCall request;

    public RequestAdapter(MethodCall methodCall, MethodResult methodResult) {
        super(methodResult);
        methodCall.getClass();
        this.request = methodCall;
    }
}
