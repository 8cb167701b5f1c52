// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.utils.AnyThreadSink (not in the tree):
// an event sink that may be fed from any thread. The name is the R8 one of its error step that the
// app's merged lambdas call.
package com.valsaza.webrtc.utils;

import unnamed.StreamSink;

public final class AnyThreadSink {
    public final StreamSink sink;

    public AnyThreadSink(StreamSink sink) {
        this.sink = sink;
    }

    public static void b(AnyThreadSink target, String code, String message, Object details) {
        target.sink.error(code, message, details);
    }
}
