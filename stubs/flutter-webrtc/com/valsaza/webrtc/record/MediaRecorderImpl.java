// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.record.MediaRecorderImpl (recording
// runs on libwebrtc's native engine, not here). The name is the R8 one of its step that the app's
// merged lambdas call: a recorder that records nothing has nothing to stop before the follow-up.
package com.valsaza.webrtc.record;

public final class MediaRecorderImpl {
    public static void a(MediaRecorderImpl recorder, Runnable onStopped) {
        onStopped.run();
    }
}
