// Stand-in for libwebrtc's org.webrtc.VideoFileRenderer (a renderer, not rebuilt). Names are the
// R8 ones of its render- and file-thread steps that the app's merged lambdas call. It writes no
// file: each step releases what it is handed, as the real steps do once they are done with it.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class VideoFileRenderer {
    /** Render thread: a frame to be written. */
    public static void a(VideoFileRenderer renderer, VideoFrame frame) {
        frame.release();
    }

    /** File thread: the renderer is released; there is no file to close. */
    public static void b(VideoFileRenderer renderer) {
    }

    /** Render thread: release, then wake the caller waiting for it. */
    public static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        latch.countDown();
    }

    /** File thread: one converted frame is written, then both references are dropped. */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        buffer.release();
        frame.release();
    }
}
