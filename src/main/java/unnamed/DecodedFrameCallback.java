/*
 * Passes decoded frames on to a wrapped callback only while the frame's generation still matches
 * the TimestampedVideoDecoder's current one, so frames from an earlier session are dropped. Each
 * frame consumes its pending entry via takeTimestamp. Its size is then compared with
 * lastWidth/lastHeight or the last accepted size, and only new sizes go to sizeValidator. Accepted
 * sizes are recorded and the frame is forwarded, with texture buffers wrapped together with the
 * consumed value and codecName. A rejected or non-positive size leads to reportError with
 * "decoder_failed". Generation and size fields are read and written under the decoder's monitor.
 */
package unnamed;

import org.webrtc.VideoDecoder;
import org.webrtc.VideoFrame;

public final class DecodedFrameCallback implements VideoDecoder.Callback {
    public final TimestampedVideoDecoder decoder;
    /**
     * Captured at creation and compared with the decoder's current generation to detect stale
     * frames.
     */
    public final long generation;
    public final VideoDecoder.Callback callback;

    public DecodedFrameCallback(TimestampedVideoDecoder timestampedVideoDecoder, long j, VideoDecoder.Callback callback) {
        this.decoder = timestampedVideoDecoder;
        this.generation = j;
        this.callback = callback;
    }

    @Override // org.webrtc.VideoDecoder.Callback
    public final void onDecodedFrame(VideoFrame videoFrame, Integer num, Integer num2) {
        long consumePending;
        boolean z;
        TimestampedVideoDecoder timestampedVideoDecoder = this.decoder;
        long j = this.generation;
        VideoDecoder.Callback callback = this.callback;
        int width = videoFrame.getBuffer().getWidth();
        int height = videoFrame.getBuffer().getHeight();
        synchronized (timestampedVideoDecoder) {
            // A stale generation or a lastWidth of 0 returns before takeTimestamp, so the frame is
            // dropped without consuming an entry or reporting an error.
            if (j != timestampedVideoDecoder.generation || timestampedVideoDecoder.lastWidth == 0) {
                return;
            }
            consumePending = timestampedVideoDecoder.takeTimestamp(videoFrame.getTimestampNs());
            // True when the size equals lastWidth/lastHeight or the last accepted size kept in
            // framesDropped/framesSkipped; only other sizes reach sizeValidator.
            z = (width == timestampedVideoDecoder.lastWidth && height == timestampedVideoDecoder.lastHeight)
                    || (width == timestampedVideoDecoder.framesDropped && height == timestampedVideoDecoder.framesSkipped);
        }
        if (width > 0 && height > 0) {
            boolean accepted = true;
            if (!z) {
                // Unknown size: let the validator decide
                try {
                    accepted = timestampedVideoDecoder.sizeValidator.isSizeSupported(width, height);
                } catch (RuntimeException unused) {
                    // A validator that throws counts as a rejection, which ends in reportError
                    // below.
                    accepted = false;
                }
            }
            if (accepted) {
                synchronized (timestampedVideoDecoder) {
                    // The lock was released during validation, so the generation is checked again
                    // before recording; if it changed, the frame is dropped silently.
                    if (j != timestampedVideoDecoder.generation) {
                        return;
                    }
                    timestampedVideoDecoder.framesDropped = width;
                    timestampedVideoDecoder.framesSkipped = height;
                }
                if (!(videoFrame.getBuffer() instanceof VideoFrame.TextureBuffer)) {
                    callback.onDecodedFrame(videoFrame, num, num2);
                    return;
                }
                // Retained before wrapping; videoFrame2 is released in the finally, even if the
                // callback throws.
                videoFrame.getBuffer().retain();
                VideoFrame videoFrame2 = new VideoFrame(new WrappedTextureBuffer((VideoFrame.TextureBuffer) videoFrame.getBuffer(), consumePending, timestampedVideoDecoder.codecName), videoFrame.getRotation(), videoFrame.getTimestampNs());
                try {
                    callback.onDecodedFrame(videoFrame2, num, num2);
                } finally {
                    videoFrame2.release();
                }
                return;
            }
        }
        // Reached for non-positive sizes or a rejected size; the error is reported only if no
        // newer generation has started.
        synchronized (timestampedVideoDecoder) {
            if (timestampedVideoDecoder.generation == j) {
                timestampedVideoDecoder.reportError(consumePending, "decoder_failed");
            }
        }
    }
}
