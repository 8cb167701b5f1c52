/*
 * Holds a camera profile's default recording duration, recommended file format, and its audio and
 * video profile lists. Instances come only from create, which copies both lists and wraps the
 * copies read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A camera profile's recording defaults and its audio and video encodings, fixed once made. */
public final class ProfileSet {
    public final int defaultDurationSeconds;
    public final int recommendedFileFormat;
    public final List audioProfiles;
    public final List videoProfiles;

    /**
     * Private, so every instance goes through create's copying.
     */
    private ProfileSet(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    /**
     * After the copy, later changes to the caller's lists do not show here, and add or remove on
     * either list throws. A null list throws when it is copied.
     */
    public static ProfileSet create(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        return new ProfileSet(defaultDurationSeconds, recommendedFileFormat,
                Collections.unmodifiableList(new ArrayList(audioProfiles)),
                Collections.unmodifiableList(new ArrayList(videoProfiles)));
    }
}
