/*
 * Wraps a stub platform decoder in TimestampedVideoDecoder, with a size check and an error sink
 * that records codec, marker and reason. frameWithMarker builds an H.264 access unit carrying the
 * SEI marker. decode passes it on, and the stub answers with a texture frame of the encoded size
 * through the callback given to initDecode; the wrapper forwards that frame as a
 * WrappedTextureBuffer carrying the marker value. The second test checks that an oversized init
 * fails with marker 0, that two failing decodes report one error, and that an oversized frame is
 * refused with ERR_SIZE.
 */
package com.peldetia.im_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoFrame;

import unnamed.SeiMarkerScanner;
import unnamed.TimestampedVideoDecoder;
import unnamed.WrappedTextureBuffer;

/**
 * TimestampedVideoDecoder, as the WebRTC plugin wraps a platform decoder in it: the marker in a
 * frame's SEI user data travels with the decoded texture frame of the same capture time, and the
 * first decoder error is reported with the marker of its frame.
 */
@RunWith(RobolectricTestRunner.class)
public final class MarkerVideoDecoderTest {
  /**
   * The shared capture time of every frame built here, copied into each decoded frame.
   */
  private static final long CAPTURE_NS = 1_234_567_000L;

  /** An H.264 access unit: an SEI with the marker UUID and a 4-byte little-endian value, then an IDR slice. */
  private static EncodedImage frameWithMarker(int width, int height) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {0, 0, 0, 1, 6, 5, 20});
    out.writeBytes(SeiMarkerScanner.MARKER_UUID);
    // The value bytes 1, 2, 3, 4 read little-endian give 0x04030201, the marker asserted in both
    // tests.
    out.writeBytes(new byte[] {1, 2, 3, 4, (byte) 0x80});
    out.writeBytes(new byte[] {0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21});
    byte[] bytes = out.toByteArray();
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    // flip sets the limit to the bytes written and the position back to zero, so the decoder reads
    // the whole unit from the start.
    buffer.put(bytes).flip();
    return new EncodedImage(buffer, width, height, CAPTURE_NS);
  }

  /** A platform decoder that decodes every frame to a texture of its size, or fails. */
  private static final class PlatformDecoder implements VideoDecoder {
    Callback callback;
    /**
     * Tests set this to ERROR so that each decode returns it without producing a frame.
     */
    VideoCodecStatus status = VideoCodecStatus.OK;

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback callback) {
      this.callback = callback;
      return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
      if (status == VideoCodecStatus.OK) {
        // Reports the frame synchronously, keeping the encoded size and capture time, with decode
        // time 5 and no qp.
        callback.onDecodedFrame(new VideoFrame(new Texture(frame.encodedWidth, frame.encodedHeight), 0, frame.captureTimeNs), 5, null);
      }
      return status;
    }

    @Override
    public VideoCodecStatus release() {
      return VideoCodecStatus.OK;
    }

    @Override
    public String getImplementationName() {
      return "platform";
    }
  }

  /**
   * A minimal OES texture: only the size matters, retain and release do nothing, and both
   * transforms return the buffer itself.
   */
  private static final class Texture implements VideoFrame.TextureBuffer {
    final int width;
    final int height;

    Texture(int width, int height) {
      this.width = width;
      this.height = height;
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public VideoFrame.I420Buffer toI420() { return null; }
    @Override public void retain() { }
    @Override public void release() { }
    @Override public VideoFrame.Buffer cropAndScale(int x, int y, int w, int h, int sw, int sh) { return this; }
    @Override public Type getType() { return Type.OES; }
    @Override public int getTextureId() { return 1; }
    @Override public Matrix getTransformMatrix() { return new Matrix(); }
    @Override public int getUnscaledWidth() { return width; }
    @Override public int getUnscaledHeight() { return height; }
    @Override public VideoFrame.TextureBuffer applyTransformMatrix(Matrix m, int w, int h) { return this; }
  }

  @Test
  public void decodedFrameCarriesItsMarker() {
    PlatformDecoder platform = new PlatformDecoder();
    List<String> errors = new ArrayList<>();
    // The size check accepts up to 1920×1080, and the error sink joins codec, marker and reason
    // with spaces.
    TimestampedVideoDecoder decoder = new TimestampedVideoDecoder(platform, "H264", (w, h) -> w <= 1920 && h <= 1080,
        (codec, marker, reason) -> errors.add(codec + " " + marker + " " + reason));
    List<VideoFrame.Buffer> decoded = new ArrayList<>();
    assertEquals(VideoCodecStatus.OK, decoder.initDecode(new VideoDecoder.Settings(1, 640, 480),
        (frame, decodeTimeMs, qp) -> decoded.add(frame.getBuffer())));
    assertEquals(VideoCodecStatus.OK, decoder.decode(frameWithMarker(640, 480), new VideoDecoder.DecodeInfo(false, 0)));
    assertEquals(1, decoded.size());
    WrappedTextureBuffer texture = (WrappedTextureBuffer) decoded.get(0);
    // The wrapper puts the SEI value in timestampNs and the codec name in label.
    assertEquals(0x04030201L, texture.timestampNs);
    assertEquals("H264", texture.label);
    assertEquals(640, texture.getWidth());
    assertTrue(errors.isEmpty());
  }

  @Test
  public void firstErrorOfAnInitIsReportedWithItsMarker() {
    PlatformDecoder platform = new PlatformDecoder();
    List<String> errors = new ArrayList<>();
    TimestampedVideoDecoder decoder = new TimestampedVideoDecoder(platform, "H264", (w, h) -> w <= 1920 && h <= 1080,
        (codec, marker, reason) -> errors.add(codec + " " + marker + " " + reason));
    // A size the codec can't take fails the init.
    assertEquals(VideoCodecStatus.ERR_SIZE, decoder.initDecode(new VideoDecoder.Settings(1, 3840, 2160), (f, d, q) -> { }));
    assertEquals(List.of("H264 0 decoder_initialization_failed"), errors);

    errors.clear();
    // A fresh init with an accepted size.
    assertEquals(VideoCodecStatus.OK, decoder.initDecode(new VideoDecoder.Settings(1, 640, 480), (f, d, q) -> { }));
    platform.status = VideoCodecStatus.ERROR;
    assertEquals(VideoCodecStatus.ERROR, decoder.decode(frameWithMarker(640, 480), new VideoDecoder.DecodeInfo(false, 0)));
    // A second failing decode adds nothing; only the first error is reported, with its frame's
    // marker 0x04030201.
    assertEquals(VideoCodecStatus.ERROR, decoder.decode(frameWithMarker(640, 480), new VideoDecoder.DecodeInfo(false, 0)));
    assertEquals(List.of("H264 " + 0x04030201L + " decoder_failed"), errors);
    // A frame growing past what the codec takes is refused before the platform decoder sees it.
    platform.status = VideoCodecStatus.OK;
    // A 3840×2160 frame after a 640×480 init is refused with ERR_SIZE, although the stub would now
    // decode it.
    assertEquals(VideoCodecStatus.ERR_SIZE, decoder.decode(frameWithMarker(3840, 2160), new VideoDecoder.DecodeInfo(false, 0)));
  }
}
