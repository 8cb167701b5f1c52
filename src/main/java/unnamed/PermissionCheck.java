/*
 * Defers one of three static MethodCallHandlerImpl checks behind a BooleanSupplier, fixing the
 * handler, method name and deadline at construction.
 */
package unnamed;

import com.valsaza.webrtc.MethodCallHandlerImpl;

import java.util.function.BooleanSupplier;

public final class PermissionCheck implements BooleanSupplier {
    public final int kind;
    public final MethodCallHandlerImpl handler;
    public final String method;
    public final long deadline;

    public PermissionCheck(MethodCallHandlerImpl handler, String method, long deadline, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.method = method;
        this.deadline = deadline;
    }

    @Override
    public boolean getAsBoolean() {
        // kind 0 calls k, 1 calls j, and any other value, negatives included, calls w.
        switch (kind) {
            case 0:
                return MethodCallHandlerImpl.k(handler, method, deadline);
            case 1:
                return MethodCallHandlerImpl.j(handler, method, deadline);
            default:
                return MethodCallHandlerImpl.w(handler, method, deadline);
        }
    }
}
