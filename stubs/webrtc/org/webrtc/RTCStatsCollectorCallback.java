// Stand-in for libwebrtc's org.webrtc.RTCStatsCollectorCallback (native, not served): what
// PeerConnection.getStats hands its report to.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
