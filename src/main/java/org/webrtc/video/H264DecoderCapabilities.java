/*
 * Derives an H.264 level_idc value in two ways. The first takes a decoder's declared Android
 * profile and level and checks them against sizes and frame rates probed through a caller-supplied
 * SizeAndRateSupport. The second parses a six-hex-digit profile-level-id string. Both methods
 * return 0 for input they cannot use, and the class keeps no state.
 */
package org.webrtc.video;

import android.media.MediaCodecInfo;

final class H264DecoderCapabilities {
  public interface SizeAndRateSupport {
    boolean supports(int width, int height, int frameRate);
  }

  private H264DecoderCapabilities() {}

  // Maps the decoder's declared Android level to an H.264 level_idc value.
  public static int maximumLevel(
      int profile, int maximumLevel, SizeAndRateSupport sizeAndRateSupport) {
    if (profile != MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
        && profile != MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline) {
      return 0;
    }

    // Each rung needs both the declared Android level and the probed sizes, and the first rung
    // that fails returns the level below it. For example, a decoder that declares AVCLevel4 and
    // handles 1080p30 and 720p60 but not 1080p60 clears this rung and the next, then fails the
    // AVCLevel42 rung and gets 40.
    if (maximumLevel < MediaCodecInfo.CodecProfileLevel.AVCLevel31
        || !supportsBothOrientations(sizeAndRateSupport, 1280, 720, 30)) {
      return 0;
    }
    if (maximumLevel < MediaCodecInfo.CodecProfileLevel.AVCLevel4
        || !supportsBothOrientations(sizeAndRateSupport, 1280, 720, 60)
        || !supportsBothOrientations(sizeAndRateSupport, 1920, 1080, 30)) {
      return 31;
    }
    if (maximumLevel < MediaCodecInfo.CodecProfileLevel.AVCLevel42
        || !supportsBothOrientations(sizeAndRateSupport, 1920, 1080, 60)) {
      return 40;
    }
    if (maximumLevel < MediaCodecInfo.CodecProfileLevel.AVCLevel5
        || !supportsBothOrientations(sizeAndRateSupport, 2560, 1440, 30)) {
      return 42;
    }
    if (maximumLevel < MediaCodecInfo.CodecProfileLevel.AVCLevel51
        || !supportsBothOrientations(sizeAndRateSupport, 2560, 1440, 60)
        || !supportsBothOrientations(sizeAndRateSupport, 3840, 2160, 30)) {
      return 50;
    }
    if (maximumLevel < MediaCodecInfo.CodecProfileLevel.AVCLevel52
        || !supportsBothOrientations(sizeAndRateSupport, 3840, 2160, 60)) {
      return 51;
    }
    return 52;
  }

  public static int negotiatedLevel(String profileLevelId) {
    // An absent profile-level-id falls back to 31, unlike a malformed one.
    if (profileLevelId == null) {
      return 31;
    }
    if (profileLevelId.length() != 6) {
      return 0;
    }
    int encoded = 0;
    for (int i = 0; i < profileLevelId.length(); i++) {
      char value = profileLevelId.charAt(i);
      // Characters above 0x7F are rejected first, because Character.digit also accepts non-ASCII
      // Unicode digits.
      int digit = value <= 0x7F ? Character.digit(value, 16) : -1;
      if (digit < 0) {
        return 0;
      }
      encoded = encoded << 4 | digit;
    }
    // For example, "42e01f" parses to 0x42E01F, which gives profileIdc 66, a flags low byte of
    // 0xE0 that masks to 0x40, and a level byte of 0x1F, so the method returns 31.
    int profileIdc = encoded >> 16;
    int flags = encoded >> 8;
    if (!(profileIdc == 66 && (flags & 0x4F) == 0x40)
        && !(profileIdc == 77 && (flags & 0x8F) == 0x80)
        && !(profileIdc == 88 && (flags & 0xCF) == 0xC0)) {
      return 0;
    }
    int level = encoded & 0xFF;
    switch (level) {
      case 10:
      case 11:
      case 12:
      case 13:
        return level;
    }
    switch (level) {
      case 20:
      case 21:
      case 22:
        return level;
    }
    switch (level) {
      case 30:
      case 31:
      case 32:
        return level;
    }
    switch (level) {
      case 40:
      case 41:
      case 42:
        return level;
    }
    switch (level) {
      case 50:
      case 51:
      case 52:
        return level;
    }
    return 0;
  }

  /**
   * A size counts only when the decoder accepts it in both landscape and portrait, such as
   * 1280x720 and 720x1280.
   */
  private static boolean supportsBothOrientations(
      SizeAndRateSupport sizeAndRateSupport, int width, int height, int frameRate) {
    return sizeAndRateSupport.supports(width, height, frameRate)
        && sizeAndRateSupport.supports(height, width, frameRate);
  }
}
