// Stand-in for libwebrtc's org.webrtc.VideoSource (native, not served). Names are the R8 ones the
// app's merged lambdas call. There is no native track source: a frame handed to the source is kept
// as its latest frame (retained until the next one replaces it), which is what its track would show.
package org.webrtc;

public final class VideoSource {
    public VideoFrame lastFrame;

    /** The video processor's sink: a processed frame goes on to the source. */
    public static void b(VideoSource source, VideoFrame frame) {
        c(source, frame);
    }

    /** Delivers a captured frame to the source. */
    public static void c(VideoSource source, VideoFrame frame) {
        frame.retain();
        VideoFrame previous;
        synchronized (source) {
            previous = source.lastFrame;
            source.lastFrame = frame;
        }
        if (previous != null) {
            previous.release();
        }
    }
}
