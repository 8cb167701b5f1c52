// Stand-in for libwebrtc's org.webrtc.EncodedImage (native, not served): one encoded frame (Annex B
// NAL units for H.264/H.265), its size and capture time, as given.
package org.webrtc;

import java.nio.ByteBuffer;

public final class EncodedImage {
    public final ByteBuffer buffer;
    public final int encodedWidth;
    public final int encodedHeight;
    public final long captureTimeNs;

    public EncodedImage(ByteBuffer buffer, int encodedWidth, int encodedHeight, long captureTimeNs) {
        this.buffer = buffer;
        this.encodedWidth = encodedWidth;
        this.encodedHeight = encodedHeight;
        this.captureTimeNs = captureTimeNs;
    }
}
