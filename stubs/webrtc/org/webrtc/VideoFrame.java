// Stand-in for libwebrtc's org.webrtc.VideoFrame (native, not served): a frame's buffer, rotation
// and timestamp as given, and the buffer types the app's decoder wrapper handles. Buffers are
// reference counted: release drops the reference that retain took.
package org.webrtc;

import android.graphics.Matrix;

public final class VideoFrame {
    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public void retain() {
        buffer.retain();
    }

    public void release() {
        buffer.release();
    }

    public interface Buffer {
        int getWidth();

        int getHeight();

        I420Buffer toI420();

        void retain();

        void release();

        Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);
    }

    public interface I420Buffer extends Buffer {}

    public interface TextureBuffer extends Buffer {
        enum Type { OES, RGB }

        Type getType();

        int getTextureId();

        Matrix getTransformMatrix();

        int getUnscaledWidth();

        int getUnscaledHeight();

        TextureBuffer applyTransformMatrix(Matrix transformMatrix, int rotatedWidth, int rotatedHeight);
    }
}
