// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.MethodCallHandlerImpl (the plugin's
// method-call handler over libwebrtc, not in the tree). Names are the R8 ones of its lambda bodies
// that the app's merged lambdas call. There are no peer connections or tracks behind the stand-in:
// steps on them have nothing to act on, a check of a pending step holds until its deadline, and a
// result the plugin's work would answer is answered as not implemented.
package com.valsaza.webrtc;

import android.os.SystemClock;

import com.valsaza.webrtc.utils.AnyThreadResult;

import org.webrtc.VideoTrack;

import unnamed.TrackInfo;

public final class MethodCallHandlerImpl {
    public static void c(MethodCallHandlerImpl handler, String streamId, String trackId, VideoTrack track, String peerConnectionId) {
    }

    public static void o(MethodCallHandlerImpl handler, String id) {
    }

    public static void l(MethodCallHandlerImpl handler) {
    }

    public static void t(MethodCallHandlerImpl handler, Boolean enabled, LocalTrack track) {
    }

    public static void s(MethodCallHandlerImpl handler, TrackInfo track, String id) {
    }

    public static boolean k(MethodCallHandlerImpl handler, String method, long deadline) {
        return isPending(deadline);
    }

    public static boolean j(MethodCallHandlerImpl handler, String method, long deadline) {
        return isPending(deadline);
    }

    public static boolean w(MethodCallHandlerImpl handler, String method, long deadline) {
        return isPending(deadline);
    }

    public static void m(MethodCallHandlerImpl handler, AnyThreadResult result) {
        result.notImplemented();
    }

    public static void e(MethodCallHandlerImpl handler, AnyThreadResult result) {
        result.notImplemented();
    }

    // Deadlines are on the elapsedRealtime clock, as the plugin's call deadlines are.
    private static boolean isPending(long deadline) {
        return SystemClock.elapsedRealtime() < deadline;
    }
}
