// Stand-in for libwebrtc's org.webrtc.VideoSink (native, not served): what takes video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
