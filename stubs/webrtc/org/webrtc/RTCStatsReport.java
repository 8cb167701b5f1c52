// Stand-in for libwebrtc's org.webrtc.RTCStatsReport (native, not served): a report's timestamp and
// its stats by id, as given.
package org.webrtc;

import java.util.Map;

public final class RTCStatsReport {
    private final long timestampUs;
    private final Map<String, RTCStats> stats;

    public RTCStatsReport(long timestampUs, Map<String, RTCStats> stats) {
        this.timestampUs = timestampUs;
        this.stats = stats;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public Map<String, RTCStats> getStatsMap() {
        return stats;
    }
}
