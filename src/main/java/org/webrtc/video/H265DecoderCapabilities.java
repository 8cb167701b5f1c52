/*
 * Works out which HEVC Main-profile levels a decoder can handle and checks levels negotiated
 * through string parameters. maximumLevel turns an Android level constant into one of the LEVELS
 * values, then lowers it until the size and rate probes of the given SizeAndRateSupport pass.
 * negotiatedLevel and negotiatedTier read "profile-id", "level-id" and "tier-flag" and check them
 * with validFormat. maximumFrameRate and withinLevel test a picture size and frame rate against
 * the per-level sample-rate table in sampleRate.
 */
package org.webrtc.video;

import android.media.MediaCodecInfo;
import java.util.Map;

final class H265DecoderCapabilities {
  static final int LEVEL31 = 93;
  static final int LEVEL4 = 120;
  static final int LEVEL41 = 123;
  static final int LEVEL5 = 150;
  static final int LEVEL51 = 153;
  static final int LEVEL52 = 156;

  /**
   * Index i of LEVELS, ANDROID_LEVELS and ANDROID_HIGH_LEVELS names the same level, so the three
   * arrays must keep the same length and order.
   */
  private static final int[] LEVELS =
      new int[] {LEVEL31, LEVEL4, LEVEL41, LEVEL5, LEVEL51, LEVEL52};
  /**
   * Kept in descending order, so the first entry not above a computed rate is the largest allowed
   * one.
   */
  private static final int[] FRAME_RATES = new int[] {60, 45, 30, 24, 15, 10, 1};
  private static final int[] ANDROID_LEVELS =
      new int[] {
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31,
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4,
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41,
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel5,
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51,
        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel52
      };
  private static final int[] ANDROID_HIGH_LEVELS =
      new int[] {
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel31,
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel4,
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel41,
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel5,
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel51,
        MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel52
      };

  private H265DecoderCapabilities() {}

  /**
   * Asks for the main tier.
   */
  public static int maximumLevel(
      int profile, int maximumLevel, H264DecoderCapabilities.SizeAndRateSupport sizeAndRateSupport) {
    return maximumLevel(profile, maximumLevel, 0, sizeAndRateSupport);
  }

  // maximumTier: 0 for the main tier, 1 for the high tier.
  public static int maximumLevel(
      int profile, int maximumLevel, int maximumTier,
      H264DecoderCapabilities.SizeAndRateSupport sizeAndRateSupport) {
    if (profile != MediaCodecInfo.CodecProfileLevel.HEVCProfileMain) {
      return 0;
    }
    if (maximumTier != 0 && maximumTier != 1) {
      return 0;
    }
    boolean highTier = false;
    int declared = 0;
    // An Android constant found in neither array leaves declared at 0, so the candidate loop stops
    // at once and the result is 0.
    for (int i = 0; i < LEVELS.length; i++) {
      if (maximumLevel == ANDROID_LEVELS[i]) {
        declared = LEVELS[i];
      }
      if (maximumLevel == ANDROID_HIGH_LEVELS[i]) {
        highTier = true;
        declared = LEVELS[i];
      }
    }
    // Declared levels above 5.2 are capped at the highest supported level.
    switch (maximumLevel) {
      // Main tier.
      case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel6:
      case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel61:
      case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel62:
        declared = LEVEL52;
        break;
      // High tier.
      case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel6:
      case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel61:
      case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel62:
        highTier = true;
        declared = LEVEL52;
        break;
      default:
        break;
    }
    // A high-tier request is refused when the decoder only declared a main-tier level.
    if (maximumTier == 1 && !highTier) {
      return 0;
    }
    int level = 0;
    for (int i = 0; i < LEVELS.length; i++) {
      int candidate = LEVELS[i];
      // Candidates rise in order and the loop stops at the first failure. For example, a decoder
      // declaring 5.1 that passes 1920x1080 at 60 but fails 2560x1440 at 60 ends with LEVEL41.
      // Failing 1280x720 at 30 gives 0 whatever was declared.
      if (candidate > declared
          || !supports(sizeAndRateSupport, 1280, 720, 30)
          || candidate >= LEVEL4
              && (!supports(sizeAndRateSupport, 1920, 1080, 30)
                  || !supports(sizeAndRateSupport, 1280, 720, 60))
          || candidate >= LEVEL41 && !supports(sizeAndRateSupport, 1920, 1080, 60)
          || candidate >= LEVEL5
              && (!supports(sizeAndRateSupport, 2560, 1440, 60)
                  || !supports(sizeAndRateSupport, 3840, 2160, 30))
          || candidate >= LEVEL51 && !supports(sizeAndRateSupport, 3840, 2160, 60)) {
        break;
      }
      // The high tier only exists from level 4 upwards.
      if (maximumTier == 1 && candidate < LEVEL4) {
        continue;
      }
      level = candidate;
    }
    return level;
  }

  /**
   * Divides the level's sample rate by the picture area and rounds down to a listed rate. For
   * example, at LEVEL4 and 1920x1080, 66846720 / 2073600 gives 32, so 30 is returned. A rate below
   * 1 gives 0.
   */
  public static int maximumFrameRate(int level, int pictureWidth, int pictureHeight) {
    if (pictureWidth <= 0 || pictureHeight <= 0) {
      return 0;
    }
    long sampleRate = sampleRate(level);
    long samplesPerFrame = (long) pictureWidth * pictureHeight;
    long rate = sampleRate / samplesPerFrame;
    for (int frameRate : FRAME_RATES) {
      if (frameRate <= rate) {
        return frameRate;
      }
    }
    return 0;
  }

  public static int negotiatedLevel(Map<String, String> parameters) {
    int tier = negotiatedTier(parameters);
    String profile = parameters.getOrDefault("profile-id", "1");
    // A "tier-flag" other than "0" or "1" makes the tier negative and fails here.
    if (!"1".equals(profile) || tier < 0) {
      return 0;
    }
    // A missing "level-id" counts as level 3.1. A high-tier request with level 3.1 fails
    // validFormat, so it yields 0.
    String value = parameters.getOrDefault("level-id", Integer.toString(LEVEL31));
    for (int level : LEVELS) {
      if (Integer.toString(level).equals(value) && validFormat(tier, level)) {
        return level;
      }
    }
    return 0;
  }

  public static int negotiatedTier(Map<String, String> parameters) {
    // A missing flag means the main tier. Any other text gives -1.
    String tier = parameters.getOrDefault("tier-flag", "0");
    if ("0".equals(tier)) {
      return 0;
    }
    if ("1".equals(tier)) {
      return 1;
    }
    return -1;
  }

  public static boolean validFormat(int tier, int level) {
    if (tier != 0 && tier != 1) {
      return false;
    }
    // The high tier needs level 4 or higher.
    if (tier == 1 && level < LEVEL4) {
      return false;
    }
    for (int supportedLevel : LEVELS) {
      if (supportedLevel == level) {
        return true;
      }
    }
    return false;
  }

  /**
   * Products are taken as long so that large sizes do not overflow int. For example, LEVEL5 at
   * 3840x2160 with 30 fps passes: 8294400 samples fit under 8912896, and 8294400 * 30 stays under
   * 267386880.
   */
  public static boolean withinLevel(int level, int width, int height, int frameRate) {
    long samples = (long) width * height;
    int longest = Math.max(width, height);
    int shortest = Math.min(width, height);
    int maximumFrameRate = maximumFrameRate(level, width, height);
    long maximumSamples =
        level >= LEVEL5 ? 8912896L : level >= LEVEL4 ? 2228224L : 983040L;
    long sampleRate = sampleRate(level);
    return level != 0
        && width > 0
        && height > 0
        && frameRate > 0
        && frameRate <= maximumFrameRate
        && longest <= 3840
        && shortest <= 2160
        && samples <= maximumSamples
        && samples * frameRate <= sampleRate;
  }

  private static long sampleRate(int level) {
    // The thresholds apply with >=, so any value below LEVEL4, including 0, gets the lowest rate.
    if (level >= LEVEL52) {
      return 1069547520L;
    }
    if (level >= LEVEL51) {
      return 534773760L;
    }
    if (level >= LEVEL5) {
      return 267386880L;
    }
    if (level >= LEVEL41) {
      return 133693440L;
    }
    if (level >= LEVEL4) {
      return 66846720L;
    }
    return 33177600L;
  }

  private static boolean supports(
      H264DecoderCapabilities.SizeAndRateSupport sizeAndRateSupport, int width, int height, int frameRate) {
    // The size must pass in both orientations, so portrait and landscape pictures are both
    // covered.
    return sizeAndRateSupport.supports(width, height, frameRate)
        && sizeAndRateSupport.supports(height, width, frameRate);
  }
}
