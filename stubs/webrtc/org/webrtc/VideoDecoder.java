// Stand-in for libwebrtc's org.webrtc.VideoDecoder (native, not served): the decoder interface the
// app's decoder wrapper implements and delegates to.
package org.webrtc;

public interface VideoDecoder {
    VideoCodecStatus initDecode(Settings settings, Callback callback);

    VideoCodecStatus decode(EncodedImage frame, DecodeInfo info);

    VideoCodecStatus release();

    String getImplementationName();

    final class Settings {
        public final int numberOfCores;
        public final int width;
        public final int height;

        public Settings(int numberOfCores, int width, int height) {
            this.numberOfCores = numberOfCores;
            this.width = width;
            this.height = height;
        }
    }

    final class DecodeInfo {
        public final boolean isMissingFrames;
        public final long renderTimeMs;

        public DecodeInfo(boolean isMissingFrames, long renderTimeMs) {
            this.isMissingFrames = isMissingFrames;
            this.renderTimeMs = renderTimeMs;
        }
    }

    interface Callback {
        void onDecodedFrame(VideoFrame frame, Integer decodeTimeMs, Integer qp);
    }
}
