package unnamed;

/**
 * A plugin's answer to one method call: passes the outcome on to the channel's result, once;
 * later answers are dropped, since the channel takes only one reply per call.
 */
public class MethodReply {
    public final MethodResult result;
    private boolean replied;

    public MethodReply(MethodResult result) {
        this.result = result;
    }

    public final synchronized void complete(Object value) {
        if (!replied) {
            replied = true;
            result.success(value);
        }
    }

    public final synchronized void error(String code, String message, Object details) {
        if (!replied) {
            replied = true;
            result.error(code, message, details);
        }
    }
}
