// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.utils.AnyThreadResult (not in the tree):
// a method-call result that may be answered from any thread. The name is the R8 one of its error
// step that the app's merged lambdas call.
package com.valsaza.webrtc.utils;

import unnamed.MethodResult;

public final class AnyThreadResult {
    public final MethodResult result;

    public AnyThreadResult(MethodResult result) {
        this.result = result;
    }

    public void notImplemented() {
        result.notImplemented();
    }

    public static void a(AnyThreadResult target, String code, String message, Object details) {
        target.result.error(code, message, details);
    }
}
