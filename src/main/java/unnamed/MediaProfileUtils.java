/*
 * Static helpers over Android media and platform calls. fromEncoderProfiles copies every audio and
 * video profile of an EncoderProfiles into proxy objects and builds a ProfileSet with the default
 * duration and the recommended file format. getAllProfiles fetches such profiles for a camera id
 * and quality. The other two helpers each wrap a single call: one reports whether a Location is a
 * mock, and one turns off the authentication requirement on a notification action builder.
 */
package unnamed;

import android.app.Notification;
import android.location.Location;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaProfileUtils {
    /**
     * Expects a non-null EncoderProfiles. CamcorderProfile.getAll can return null when no profile
     * exists, so callers must check before calling this.
     */
    public static ProfileSet fromEncoderProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        ArrayList<AudioProfileProxy> audioCodecs = new ArrayList<AudioProfileProxy>();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            int codec = audioProfile.getCodec();
            String mediaType = audioProfile.getMediaType();
            int bitrate = audioProfile.getBitrate();
            int sampleRate = audioProfile.getSampleRate();
            int channels = audioProfile.getChannels();
            int profile = audioProfile.getProfile();
            // AudioProfileProxy takes the media type before the codec, the reverse of the order
            // VideoProfileInfo uses.
            audioCodecs.add(new AudioProfileProxy(mediaType, codec, bitrate, sampleRate, channels, profile));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        ArrayList<VideoProfileInfo> videoCodecs = new ArrayList<VideoProfileInfo>();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            int codec = videoProfile.getCodec();
            String mediaType = videoProfile.getMediaType();
            int bitrate = videoProfile.getBitrate();
            int frameRate = videoProfile.getFrameRate();
            int width = videoProfile.getWidth();
            int height = videoProfile.getHeight();
            int profile = videoProfile.getProfile();
            // The last three arguments are fixed at 8, 0 and 0 for every video entry, not read
            // from the platform profile.
            videoCodecs.add(new VideoProfileInfo(codec, mediaType, bitrate, frameRate, width, height, profile, 8, 0, 0));
        }
        return ProfileSet.create(defaultDurationSeconds, recommendedFileFormat, audioCodecs, videoCodecs);
    }

    public static EncoderProfiles getAllProfiles(int quality, String cameraId) {
        // The parameters come in quality-then-id order, which is the reverse of
        // CamcorderProfile.getAll.
        return CamcorderProfile.getAll(cameraId, quality);
    }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    public static void disableAuthentication(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
