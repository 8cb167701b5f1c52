// Stand-in for libwebrtc's org.webrtc.VideoCapturer (native, not served): the type only, as the app names it.
package org.webrtc;

public interface VideoCapturer {}
