// Stand-in for libwebrtc's org.webrtc.VideoCodecStatus (native, not served): the statuses the app's
// decoder wrapper returns, with libwebrtc's numbers (negative ones are errors).
package org.webrtc;

public enum VideoCodecStatus {
    OK(0),
    ERROR(-1),
    ERR_SIZE(-5);

    private final int number;

    VideoCodecStatus(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
