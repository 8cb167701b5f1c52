// Stand-in for libwebrtc's org.webrtc.TextureBufferImpl (native, not served): a decoded frame's
// GL texture as the hardware decoder hands it on. There is no GL context here, so it names a
// texture and its size and holds no pixels.
package org.webrtc;

import android.graphics.Matrix;

import java.util.concurrent.atomic.AtomicInteger;

public final class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final Type type;
    private final int id;
    private final Matrix transformMatrix;
    private final AtomicInteger refCount = new AtomicInteger(1);

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public int getTextureId() {
        return id;
    }

    @Override
    public Matrix getTransformMatrix() {
        return transformMatrix;
    }

    @Override
    public int getUnscaledWidth() {
        return width;
    }

    @Override
    public int getUnscaledHeight() {
        return height;
    }

    /** The same texture seen through one more transform. */
    @Override
    public VideoFrame.TextureBuffer applyTransformMatrix(Matrix matrix, int rotatedWidth, int rotatedHeight) {
        Matrix combined = new Matrix(transformMatrix);
        combined.preConcat(matrix);
        return new TextureBufferImpl(rotatedWidth, rotatedHeight, type, id, combined);
    }

    /** The same texture, cropped and scaled through its transform. */
    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        Matrix crop = new Matrix();
        crop.preTranslate(cropX / (float) width, cropY / (float) height);
        crop.preScale(cropWidth / (float) width, cropHeight / (float) height);
        return applyTransformMatrix(crop, scaleWidth, scaleHeight);
    }

    /** Reading the pixels back needs the GL context the stand-in does not have. */
    @Override
    public VideoFrame.I420Buffer toI420() {
        throw new UnsupportedOperationException("No GL context to read the texture back");
    }

    @Override
    public void retain() {
        refCount.incrementAndGet();
    }

    @Override
    public void release() {
        if (refCount.decrementAndGet() < 0) {
            throw new IllegalStateException("Texture buffer released too often");
        }
    }
}
