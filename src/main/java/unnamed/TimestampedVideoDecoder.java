package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoDecoder;

/**
 * Wraps a decoder, checks frame sizes and keeps, per capture timestamp, a marker value read from
 * the SEI user data of each encoded frame.
 */
public final class TimestampedVideoDecoder implements VideoDecoder {
  public final VideoDecoder delegate;
  public final String codecName;
  public final SizeValidator sizeValidator;
  public final ErrorReporter reporter;

  // Incremented on every reset; initDecode hands the current value to its frame callback.
  public long generation;
  public boolean errorReported;
  public int lastWidth;
  public int lastHeight;
  public int framesDropped;
  public int framesSkipped;

  // Scratch for SEI bodies with emulation prevention bytes removed.
  public final SeiMarkerScanner scratch = new SeiMarkerScanner();

  // Ring of 32 capture timestamps and the marker values read for them.
  public final long[] timestamps = new long[32];
  public final long[] pendingValues = new long[32];
  public final boolean[] occupied = new boolean[32];
  public int ringIndex;

  public TimestampedVideoDecoder(
      VideoDecoder delegate,
      String codecName,
      SizeValidator sizeValidator,
      ErrorReporter reporter) {
    this.delegate = delegate;
    this.codecName = codecName;
    this.sizeValidator = sizeValidator;
    this.reporter = reporter;
  }

  @Override public VideoCodecStatus initDecode(Settings settings, Callback callback) {
    reset();
    errorReported = false;
    long gen = generation;
    int width = settings.width;
    int height = settings.height;
    boolean initialSizeValid = false;
    if (width > 0 && height > 0) {
      try {
        initialSizeValid = sizeValidator.isSizeSupported(width, height);
      } catch (RuntimeException ignored) {
        // A failing size check counts as an unsupported size.
      }
    }
    if (!initialSizeValid) {
      reportError(0L, "decoder_initialization_failed");
      return VideoCodecStatus.ERR_SIZE;
    }

    VideoCodecStatus status;
    try {
      status = delegate.initDecode(settings, new DecodedFrameCallback(this, gen, callback));
    } catch (RuntimeException ignored) {
      status = VideoCodecStatus.ERROR;
    }
    if (status != VideoCodecStatus.OK) {
      reportError(0L, "decoder_initialization_failed");
    } else {
      synchronized (this) {
        lastWidth = settings.width;
        lastHeight = settings.height;
      }
    }
    return status;
  }

  @Override public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
    long captureNs = frame.captureTimeNs;
    long timestamp = captureNs / 1000L * 1000L;

    // Marker value from the SEI user data ahead of the first VCL NAL unit, or 0.
    long pendingValue = readMarkerValue(frame, "".equals(codecName));
    synchronized (this) {
      boolean found = false;
      for (int i = 0; i < occupied.length; ++i) {
        if (occupied[i] && timestamps[i] == timestamp) {
          // Timestamp already tracked: drop its marker value.
          pendingValues[i] = 0;
          found = true;
          break;
        }
      }
      if (!found) {
        int slot = ringIndex & 0x1f;
        ringIndex += 1;
        timestamps[slot] = timestamp;
        pendingValues[slot] = pendingValue;
        occupied[slot] = true;
      }
    }

    int encodedWidth = frame.encodedWidth;
    int encodedHeight = frame.encodedHeight;
    boolean missingSize = encodedWidth == 0 && encodedHeight == 0;
    if (missingSize) {
      encodedWidth = lastWidth;
      encodedHeight = lastHeight;
    }

    int previousWidth = lastWidth;
    int previousHeight = lastHeight;
    VideoCodecStatus status;
    boolean invalidSize =
        previousWidth <= 0 || previousHeight <= 0 || encodedWidth <= 0 || encodedHeight <= 0;
    if (invalidSize) {
      status = VideoCodecStatus.ERR_SIZE;
    } else {
      boolean sizeUnchanged = encodedWidth == previousWidth && encodedHeight == previousHeight;
      boolean sizeValid = sizeUnchanged;
      if (!sizeValid) {
        try {
          sizeValid = sizeValidator.isSizeSupported(encodedWidth, encodedHeight);
        } catch (RuntimeException ignored) {
          // A failing size check counts as an unsupported size.
        }
      }
      if (!sizeValid) {
        status = VideoCodecStatus.ERR_SIZE;
      } else {
        try {
          status = delegate.decode(frame, info);
        } catch (RuntimeException ignored) {
          status = VideoCodecStatus.ERROR;
        }
      }
    }
    if (status.getNumber() < 0) {
      takeTimestamp(timestamp);
      reportError(pendingValue, "decoder_failed");
    } else {
      // Update tracked size only on the success path.
      synchronized (this) {
        lastWidth = encodedWidth;
        lastHeight = encodedHeight;
      }
    }
    return status;
  }

  @Override public VideoCodecStatus release() {
    reset();
    return delegate.release();
  }

  @Override public String getImplementationName() {
    return "NoxMapping/" + delegate.getImplementationName();
  }

  public final synchronized void reset() {
    Arrays.fill(occupied, false);
    ringIndex = 0;
    lastWidth = 0;
    lastHeight = 0;
    framesDropped = 0;
    framesSkipped = 0;
    generation += 1;
  }

  // Reports only the first error after initDecode.
  public final synchronized void reportError(long timestamp, String reason) {
    if (errorReported) {
      return;
    }
    errorReported = true;
    reporter.onDecoderError(codecName, timestamp, reason);
  }

  public final long takeTimestamp(long mappedTimestampNs) {
    synchronized (this) {
      for (int i = 0; i < occupied.length; ++i) {
        if (occupied[i] && timestamps[i] == mappedTimestampNs) {
          occupied[i] = false;
          return pendingValues[i];
        }
      }
    }
    return 0L;
  }

  /**
   * Walks the Annex B NAL units at the start of the frame up to the first VCL NAL unit and
   * returns the value of a user data unregistered SEI message tagged with
   * {@link SeiMarkerScanner#MARKER_UUID}. Returns 0 if there is none or a NAL unit before the first
   * VCL NAL unit is malformed.
   */
  private long readMarkerValue(EncodedImage frame, boolean h265) {
    ByteBuffer buf = frame.buffer;
    byte[] rbsp = scratch.value;
    long stamp = 0;
    final int limit = Math.min(buf.limit(), buf.position() + 4096);
    int cursor = SeiMarkerScanner.findStartCode(buf, buf.position(), limit);
    for (int nals = 0; nals < 64 && cursor < limit; ++nals) {
      // 3 byte start code [0, 0, 1] or 4 byte start code [0, 0, 0, 1].
      int nalStart = cursor + (buf.get(cursor + 2) == 1 ? 3 : 4);
      if (nalStart >= limit) break;

      // The NAL header is 2 bytes for H.265 and 1 byte for H.264.
      int body = nalStart + (h265 ? 2 : 1);
      if (body > limit) break;

      byte header = buf.get(nalStart);
      int type = h265 ? (header & 0xFF) >> 1 & 0x3f : header & 0x1f;
      // forbidden_zero_bit must be 0.
      if ((header & 0x80) != 0) break;
      if (h265) {
        // nuh_layer_id must be 0 and nuh_temporal_id_plus1 must not be 0.
        if ((header & 0x01) != 0) break;
        if ((buf.get(nalStart + 1) & 0xF8) != 0 || (buf.get(nalStart + 1) & 0x07) == 0) break;
      }
      // The first VCL NAL unit ends the scan.
      if (h265 ? type <= 31 : type == 1 || type == 5) {
        return stamp;
      }
      cursor = SeiMarkerScanner.findStartCode(buf, body, limit);

      if (type == (h265 ? 39 : 6)) {
        // SEI cut off by the scan window.
        if (cursor == limit && limit < buf.limit()) break;

        // Copy the SEI body, dropping emulation prevention bytes.
        int zeros = 0;
        int length = 0;
        for (int pos = body; pos < cursor; ++pos) {
          int current = buf.get(pos) & 0xFF;
          if (zeros >= 2 && current == 3) {
            int next = pos + 1;
            if (next == cursor || (buf.get(next) & 0xFF) > 3) return 0;
            zeros = 0;
          } else {
            if (length == rbsp.length) return 0;
            rbsp[length++] = (byte) current;
            zeros = current == 0 ? zeros + 1 : 0;
          }
        }

        // SEI messages up to the rbsp trailing bits.
        int offset = 0;
        while (offset < length && (rbsp[offset] & 0xFF) != 0x80) {
          int current;
          int payloadType = 0;
          do {
            if (offset == length) return 0;
            current = rbsp[offset++] & 0xFF;
            payloadType += current;
          } while (current == 255);
          int payloadSize = 0;
          do {
            if (offset == length) return 0;
            current = rbsp[offset++] & 0xFF;
            payloadSize += current;
          } while (current == 255);
          if (payloadSize > length - offset) return 0;

          // user_data_unregistered: a 16 byte UUID followed by the payload.
          if (payloadType == 5 && payloadSize >= 16) {
            int match = 1;
            for (int i = 0; i < 16; ++i) {
              match &= rbsp[offset + i] == SeiMarkerScanner.MARKER_UUID[i] ? 1 : 0;
            }
            if (match != 0) {
              if (stamp != 0 || payloadSize != 20) return 0;
              // 4 byte little-endian value after the UUID.
              for (int i = 0; i < 4; ++i) {
                stamp |= (rbsp[offset + 16 + i] & 0xFFL) << i * 8;
              }
              if (stamp == 0) return 0;
            }
          }
          offset += payloadSize;
        }

        // rbsp trailing bits: 0x80 followed only by zero bytes.
        if (offset == length) return 0;
        for (int pos = offset + 1; pos < length; ++pos) {
          if (rbsp[pos] != 0) return 0;
        }
      }
    }
    return 0;
  }
}
