// Stand-in for libwebrtc's org.webrtc.RTCStats (native, not served): one stats object of a report,
// holding what it is given.
package org.webrtc;

import java.util.Map;

public final class RTCStats {
    private final String type;
    private final String id;
    private final Map<String, Object> members;

    public RTCStats(String type, String id, Map<String, Object> members) {
        this.type = type;
        this.id = id;
        this.members = members;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
