// Stand-in for libwebrtc's org.webrtc.ScreenCapturerAndroid (screen capture is a device, not
// rebuilt). The name is the R8 one of its stop step; nothing is captured, so there is nothing to stop.
package org.webrtc;

public final class ScreenCapturerAndroid implements VideoCapturer {
    public static void a(ScreenCapturerAndroid capturer) {
    }
}
