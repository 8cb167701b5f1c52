// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.GetUserMediaImpl (the plugin's media
// capture over libwebrtc, not in the tree). Names are the R8 ones of its lambda bodies that the
// app's merged lambdas call. There is no camera, microphone or screen capture behind the stand-in:
// steps that would start, stop or dispose native capture have nothing to act on, and a deferred
// step is run.
package com.valsaza.webrtc;

import com.valsaza.webrtc.audio.LocalAudioTrack;
import com.valsaza.webrtc.video.LocalVideoTrack;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;

public final class GetUserMediaImpl {
    /** A captured audio track is disposed. */
    public static void f(AudioTrack track) {
    }

    /** A capturer is stopped. */
    public static void d(VideoCapturer capturer) {
    }

    /** An audio track joins a stream under its id. */
    public static void i(GetUserMediaImpl impl, MediaStream stream, AudioTrack track, String trackId, LocalAudioTrack localTrack) {
    }

    /** A capturer starts feeding a video source. */
    public static void h(GetUserMediaImpl impl, VideoCapturer capturer, VideoSource source, SurfaceTextureHelper helper, String trackId) {
    }

    /** The step deferred behind a permission request runs. */
    public static void b(GetUserMediaImpl impl, Integer requestCode, Runnable next) {
        next.run();
    }

    /** A local video track is removed under its id. */
    public static void k(GetUserMediaImpl impl, LocalVideoTrack track, String trackId) {
    }
}
