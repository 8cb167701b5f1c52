/*
 * Builds, once at class load, a read-only map from each camera2 dynamic range profile constant to
 * its DynamicRangeInfo. STANDARD maps to 8-bit SDR, while HLG10, HDR10 and HDR10_PLUS map to
 * 10-bit ranges. The eight Dolby Vision profiles map to Dolby Vision at 10 or 8 bits, following
 * the 10B or 8B in their names.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Which dynamic range each camera2 dynamic range profile records in. */
public abstract class DynamicRangeTable {
    public static final Map<Long, DynamicRangeInfo> PROFILES;

    static {
        HashMap<Long, DynamicRangeInfo> map = new HashMap<>();
        // Each of these two instances is shared by four profiles. Lookups are unaffected, since
        // DynamicRangeInfo is immutable and compares by value.
        DynamicRangeInfo dolby10 = new DynamicRangeInfo(DynamicRangeInfo.ENCODING_DOLBY_VISION, 10);
        DynamicRangeInfo dolby8 = new DynamicRangeInfo(DynamicRangeInfo.ENCODING_DOLBY_VISION, 8);
        map.put(DynamicRangeProfiles.STANDARD, new DynamicRangeInfo(DynamicRangeInfo.ENCODING_SDR, 8));
        map.put(DynamicRangeProfiles.HLG10, new DynamicRangeInfo(DynamicRangeInfo.ENCODING_HLG, 10));
        map.put(DynamicRangeProfiles.HDR10, new DynamicRangeInfo(DynamicRangeInfo.ENCODING_HDR10, 10));
        map.put(DynamicRangeProfiles.HDR10_PLUS, new DynamicRangeInfo(DynamicRangeInfo.ENCODING_HDR10_PLUS, 10));
        map.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, dolby10);
        map.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO, dolby10);
        map.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, dolby10);
        map.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO, dolby10);
        map.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM, dolby8);
        map.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO, dolby8);
        map.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF, dolby8);
        map.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO, dolby8);
        // Because of the wrapping, put or remove on PROFILES throws UnsupportedOperationException.
        // The mutable map itself is not kept anywhere else.
        PROFILES = Collections.unmodifiableMap(map);
    }
}
