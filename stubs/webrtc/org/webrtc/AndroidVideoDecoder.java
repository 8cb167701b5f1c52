// Stand-in for libwebrtc's org.webrtc.AndroidVideoDecoder, the MediaCodec decoder that hands back
// texture frames (native codecs are not here): it decodes nothing, and hands back one texture frame
// per encoded image it is given, of the image's size (the stream's size while the image carries
// none) and with its capture time (in whole microseconds, as MediaCodec keeps it), so a wrapper's
// work on the frames can be seen.
package org.webrtc;

import android.graphics.Matrix;

public final class AndroidVideoDecoder implements VideoDecoder {
    private final String codecName;
    private Callback callback;
    private int width;
    private int height;
    private int nextTextureId = 1;

    public AndroidVideoDecoder(String codecName) {
        this.codecName = codecName;
    }

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback callback) {
        this.callback = callback;
        width = settings.width;
        height = settings.height;
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
        Callback target = callback;
        if (target == null) {
            return VideoCodecStatus.ERROR;
        }
        if (frame.encodedWidth != 0 || frame.encodedHeight != 0) {
            width = frame.encodedWidth;
            height = frame.encodedHeight;
        }
        VideoFrame decoded = new VideoFrame(
                new TextureBufferImpl(width, height, VideoFrame.TextureBuffer.Type.OES, nextTextureId++, new Matrix()),
                // MediaCodec carries presentation times in microseconds.
                0, frame.captureTimeNs / 1000L * 1000L);
        try {
            target.onDecodedFrame(decoded, null, null);
        } finally {
            decoded.release();
        }
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus release() {
        callback = null;
        return VideoCodecStatus.OK;
    }

    @Override
    public String getImplementationName() {
        return codecName;
    }
}
