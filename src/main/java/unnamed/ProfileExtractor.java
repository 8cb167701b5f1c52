/*
 * Static wrappers over platform camera, media, bundle and accessibility calls. extractProfiles
 * copies an EncoderProfiles snapshot into app-side value objects, keeping the order of the audio
 * and video profiles. It then passes both lists, the default duration and the recommended file
 * format to ProfileSet.create. Each of the other methods wraps a single platform lookup.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileExtractor {
    public static ProfileSet extractProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        ArrayList arrayList = new ArrayList();
        // Builds one AudioProfileProxy per platform audio profile; an empty source list gives an
        // empty list, which is still passed on.
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            arrayList.add(new AudioProfileProxy(audioProfile.getMediaType(), audioProfile.getCodec(), audioProfile.getBitrate(), audioProfile.getSampleRate(), audioProfile.getChannels(), audioProfile.getProfile()));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        ArrayList arrayList2 = new ArrayList();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            arrayList2.add(new VideoProfileInfo(videoProfile.getCodec(), videoProfile.getMediaType(), videoProfile.getBitrate(), videoProfile.getFrameRate(), videoProfile.getWidth(), videoProfile.getHeight(), videoProfile.getProfile(), videoProfile.getBitDepth(), videoProfile.getChromaSubsampling(), videoProfile.getHdrFormat()));
        }
        return ProfileSet.create(defaultDurationSeconds, recommendedFileFormat, arrayList, arrayList2);
    }

    public static Object getParcelableCompat(String str, Bundle bundle) {
        // The typed overload returns null when the stored value is not a ParcelablePayload, and
        // also when the key is missing.
        return bundle.getParcelable(str, ParcelablePayload.class);
    }

    public static DynamicRangeInfo getTenBitConfig(CameraInfoSource source) {
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        // Casts the source to CameraInfoImpl, so any other implementation throws
        // ClassCastException. A null reading means the key is absent, and the method then returns
        // null.
        Long l = ((CameraInfoImpl) source).get(key);
        if (l != null) {
            // Turns the raw profile constant into a DynamicRangeInfo through the shared lookup
            // table.
            return DynamicRangeTable.PROFILES.get(l);
        }
        return null;
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }
}
