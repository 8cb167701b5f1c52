/*
 * Turns a WebRTC stats report into bounded, sanitized text lines about ICE candidate pairs and
 * writes them to a sink. collectProbeStats scans up to 512 stats objects and indexes them by id.
 * It ranks each candidate pair and keeps the 32 that order first in a StatsSummary. logProbeResult
 * then emits one summary line, one line per kept pair and an optional send-errors line, dropping
 * lines over 768 characters and ignoring sink exceptions. pendingProbe holds the request in
 * flight, and completeProbe clears it and logs without a summary only while it still holds that
 * same request.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

public final class IceProbeLogger {
    private static final int MAX_STATS_SCAN = 512;
    private static final int MAX_SELECTED_PAIRS = 32;
    private static final int MAX_PROBE_LINE_LENGTH = 768;
    public static final AtomicLong sequenceCounter = new AtomicLong();
    public final PeerConnectionHandle owner;
    public final com.valsaza.webrtc.j sink;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean closed = new AtomicBoolean();
    /**
     * completeProbe compares against this by reference, so only the exact request object that was
     * stored can clear it.
     */
    public final AtomicReference<ProbeRequest> pendingProbe = new AtomicReference<ProbeRequest>();

    public IceProbeLogger(PeerConnectionHandle owner, com.valsaza.webrtc.j sink) {
        this.owner = owner;
        this.sink = sink;
    }

    /**
     * A null summary means no report was analysed: the counts print "unknown", emitted prints 0,
     * and no pair or send-error lines follow.
     */
    public final void logProbeResult(ProbeRequest request, String status, String reportTimestamp, String callbackElapsedMilliseconds, StatsSummary summary) {
        // Every line of one probe shares this suffix, so pair and error lines can be matched to
        // their summary line by sequence number.
        String requestSuffix = " seq=" + request.sequence;
        String line = CommonUtils.buildFive("nox_ice_probe_stats", requestSuffix, " status=", status, " request_elapsed_ms=")
                .append(request.requestElapsedMs)
                .append(" report_timestamp_us=").append(reportTimestamp)
                .append(" callback_elapsed_ms=").append(callbackElapsedMilliseconds)
                .append(" reports_seen=").append(summary == null ? "unknown" : (Object) Integer.valueOf(summary.reportsSeen))
                .append(" pairs_seen=").append(summary == null ? "unknown" : (Object) Integer.valueOf(summary.pairsSeen))
                .append(" emitted=").append(summary == null ? 0 : summary.pairs.size())
                .append(" scan_truncated=").append(summary == null ? "unknown" : (Object) Boolean.valueOf(summary.scanTruncated))
                .append(" truncated=").append(summary == null ? "unknown" : (Object) Boolean.valueOf(summary.truncated))
                .toString();
        // An over-long line is dropped whole rather than cut, and the pair lines below are still
        // attempted.
        if (line.length() <= MAX_PROBE_LINE_LENGTH) {
            try {
                this.sink.accept(line);
            }
            catch (RuntimeException ignored) {
                // Sink failures are ignored.
            }
        }
        if (summary != null) {
            for (int index = 0; index < summary.pairs.size(); ++index) {
                // index is the position in the summary's sorted order, and each stored pair line
                // already begins with a space.
                String pairLine = "nox_ice_probe_pair" + requestSuffix + " index=" + index + summary.pairs.get(index).line;
                // A skipped or failing pair line does not stop the remaining pairs from being
                // written.
                if (pairLine.length() > MAX_PROBE_LINE_LENGTH) continue;
                try {
                    this.sink.accept(pairLine);
                    continue;
                }
                catch (RuntimeException ignored) {
                    continue;
                }
            }
        }
        // The supplier call sits inside the try, so an exception from it is ignored just like a
        // sink failure.
        if (summary != null && request.sendErrors != null) {
            try {
                String sendErrors = request.sendErrors.get();
                if (sendErrors != null && ("nox_ice_probe_send_errors" + requestSuffix + sendErrors).length() <= MAX_PROBE_LINE_LENGTH) {
                    this.sink.accept("nox_ice_probe_send_errors" + requestSuffix + sendErrors);
                }
            }
            catch (RuntimeException ignored) {
                // Sink and supplier failures are ignored.
            }
        }
    }

    // Retries until this request is cleared here or another one has replaced it.
    public final void completeProbe(ProbeRequest request, String status, String callbackElapsedMilliseconds) {
        // Logs only if the compare-and-set swaps out this exact request, with timestamp "unknown"
        // and no summary. It returns silently once another request or null is stored, and loops
        // only while a read still returns this request.
        while (true) {
            if (this.pendingProbe.compareAndSet(request, null)) {
                this.logProbeResult(request, status, "unknown", callbackElapsedMilliseconds, null);
                return;
            }
            if (this.pendingProbe.get() != request) {
                return;
            }
        }
    }

    public static StatsSummary collectProbeStats(RTCStatsReport report) {
        Map<String, RTCStats> statsMap = report.getStatsMap();
        HashMap<String, RTCStats> statsById = new HashMap<>();
        ArrayList<RTCStats> candidatePairs = new ArrayList<>();
        Iterator<RTCStats> iterator = statsMap.values().iterator();
        int scanned = 0;
        // scanned also counts null entries, and scan_truncated later reports whether the map held
        // more than the 512 entries scanned.
        while (scanned < MAX_STATS_SCAN && iterator.hasNext()) {
            RTCStats stats = iterator.next();
            scanned++;
            if (stats == null) {
                continue;
            }
            String id = stats.getId();
            // Ids longer than 256 characters are never indexed, matching the same limit in
            // findTypedStats.
            if (id != null && id.length() <= 256) {
                // Ids seen twice are ambiguous and resolve to nothing.
                if (statsById.containsKey(id)) {
                    // A third copy of an id finds the key present and stores null again, so the id
                    // stays unresolved.
                    statsById.put(id, null);
                } else {
                    statsById.put(id, stats);
                }
            }
            // Pairs are collected even when their own id was not indexed.
            if ("candidate-pair".equals(stats.getType())) {
                candidatePairs.add(stats);
            }
        }
        Comparator<PairEntry> comparator = Comparator.comparingInt(new PairOrderKey(0)).thenComparingInt(new PairOrderKey(1));
        // The reversed queue evicts the last-ordered entry once it exceeds the limit.
        PriorityQueue<PairEntry> queue = new PriorityQueue<>(MAX_SELECTED_PAIRS, comparator.reversed());
        for (int index = 0; index < candidatePairs.size(); index++) {
            RTCStats pair = candidatePairs.get(index);
            Map<String, Object> members = pair.getMembers();
            RTCStats local = findTypedStats(statsById, members.get("localCandidateId"), "local-candidate");
            RTCStats remote = findTypedStats(statsById, members.get("remoteCandidateId"), "remote-candidate");
            RTCStats transport = findTypedStats(statsById, members.get("transportId"), "transport");
            // selected is "true" or "false" only when the linked transport names a non-empty
            // selected pair id of at most 256 characters.
            Object selectedPairId = transport == null ? null : transport.getMembers().get("selectedCandidatePairId");
            String selected;
            if (selectedPairId instanceof String && !((String) selectedPairId).isEmpty() && ((String) selectedPairId).length() <= 256) {
                selected = Boolean.toString(selectedPairId.equals(pair.getId()));
            } else {
                selected = "unknown";
            }
            String requestsSent = integerText(members.get("requestsSent"));
            String requestsReceived = integerText(members.get("requestsReceived"));
            String responsesSent = integerText(members.get("responsesSent"));
            String responsesReceived = integerText(members.get("responsesReceived"));
            String localProtocol = local == null ? "unknown" : matchOrUnknown(local.getMembers().get("protocol"), "udp", "tcp");
            String remoteProtocol = remote == null ? "unknown" : matchOrUnknown(remote.getMembers().get("protocol"), "udp", "tcp");
            boolean bothUdp = "udp".equals(localProtocol) && "udp".equals(remoteProtocol);
            // A counter counts as traffic only when it is a valid integer other than 0.
            boolean hasTraffic = isKnownValue(requestsSent) || isKnownValue(requestsReceived)
                    || isKnownValue(responsesSent) || isKnownValue(responsesReceived);
            // A selected pair ranks 0. A pair with UDP on both sides and, say, requestsSent=3
            // ranks 1, and the same pair with all counters 0 ranks 2. Any TCP or unknown protocol
            // ranks 3.
            int rank = "true".equals(selected) ? 0 : bothUdp && hasTraffic ? 1 : bothUdp ? 2 : 3;
            StringBuilder line = new StringBuilder(" state=")
                    .append(matchOrUnknown(members.get("state"), "frozen", "waiting", "in-progress", "failed", "succeeded"))
                    .append(" selected=").append(selected).append(" nominated=");
            String nominatedText = "unknown";
            Object nominated = members.get("nominated");
            // Only a real Boolean is printed, and anything else shows as "unknown".
            if (nominated instanceof Boolean) {
                nominatedText = nominated.toString();
            }
            String pairLine = StringFormatter.appendToString(line.append(nominatedText)
                    .append(summarizeCandidate("local", local)).append(summarizeCandidate("remote", remote))
                    .append(" requests_sent=").append(requestsSent).append(" requests_received=").append(requestsReceived)
                    .append(" responses_sent=").append(responsesSent), " responses_received=", responsesReceived);
            // index is the pair's position in scan order.
            queue.add(new PairEntry(rank, index, pairLine));
            // With 33 entries, poll drops the one that sorts last under comparator, leaving 32.
            if (queue.size() > MAX_SELECTED_PAIRS) {
                queue.poll();
            }
        }
        // Iterating a PriorityQueue does not follow its order, so the copy is sorted explicitly.
        ArrayList<PairEntry> selectedPairs = new ArrayList<>(queue);
        selectedPairs.sort(comparator);
        // pairsSeen counts every candidate pair scanned, not only the kept ones.
        return new StatsSummary(scanned, candidatePairs.size(), statsMap.size() > scanned, selectedPairs);
    }

    /**
     * Accepts only non-negative whole numbers that fit in a long. For example, 12.0 gives "12",
     * while 12.5, -1, a Float or null give "unknown".
     */
    public static String integerText(Object value) {
        if (value instanceof BigInteger) {
            BigInteger integer = (BigInteger)value;
            // A bit length of at most 63 with a non-negative sign guarantees the value fits in a
            // signed long.
            if (integer.signum() >= 0 && integer.bitLength() <= 63) {
                return integer.toString();
            }
            return "unknown";
        }
        long longValue;
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            longValue = ((Number)value).longValue();
            if (longValue >= 0L) {
                return Long.toString(longValue);
            }
            return "unknown";
        }
        if (value instanceof Double) {
            double doubleValue = (Double)value;
            // The upper bound is 2^53−1, the largest range where every whole double converts to
            // long exactly.
            if (Double.isFinite(doubleValue) && doubleValue >= 0.0 && doubleValue <= 9.007199254740991E15 && doubleValue == Math.rint(doubleValue)) {
                return Long.toString((long)doubleValue);
            }
            return "unknown";
        }
        return "unknown";
    }

    /**
     * Matching is exact and case-sensitive, so null, non-String values and differently cased
     * strings all yield "unknown".
     */
    public static String matchOrUnknown(Object value, String ... allowed) {
        for (String candidate : allowed) {
            if (!candidate.equals(value)) continue;
            return candidate;
        }
        return "unknown";
    }

    /**
     * Yields null for a non-String or over-long id, for an id seen twice (stored as null), or for
     * a stats object of another type.
     */
    public static RTCStats findTypedStats(HashMap<String, RTCStats> stats, Object identifier, String expectedType) {
        if (!(identifier instanceof String) || ((String)identifier).length() > 256) {
            return null;
        }
        RTCStats stat = stats.get(identifier);
        if (stat == null || !expectedType.equals(stat.getType())) {
            return null;
        }
        return stat;
    }

    /**
     * A null candidate prints "unknown" for every field, and a port outside 1 to 65535 also prints
     * "unknown".
     */
    public static String summarizeCandidate(String prefix, RTCStats candidate) {
        Map<String, Object> members = candidate == null ? Collections.emptyMap() : candidate.getMembers();
        String port = IceProbeLogger.integerText(members.get("port"));
        String address = "unknown";
        // parseLong cannot throw here because integerText returns either digits or "unknown".
        if ("unknown".equals(port) || Long.parseLong(port) < 1L || Long.parseLong(port) > 65535L) {
            port = "unknown";
        }
        StringBuilder summary = CommonUtils.buildThree(" ", prefix, "_type=").append(IceProbeLogger.matchOrUnknown(members.get("candidateType"), "host", "srflx", "prflx", "relay")).append(" ").append(prefix).append("_protocol=").append(IceProbeLogger.matchOrUnknown(members.get("protocol"), "udp", "tcp")).append(" ").append(prefix).append("_ip=");
        Object candidateAddress = members.get("address");
        if (candidateAddress instanceof String) {
            int groupCount;
            String[] groups;
            String value = (String)candidateAddress;
            if (!value.isEmpty() && value.length() <= 45) {
                // An address without a colon must pass the strict IPv4 check, or it stays
                // "unknown".
                if (value.indexOf(58) < 0) {
                    if (IceProbeLogger.isIpv4Address(value)) {
                        address = value;
                    }
                } else if (value.matches("[0-9a-fA-F:.]+")) {
                    // IPv6: at most one "::", 16-bit groups, optional trailing IPv4 part.
                    groups = value.split("::", -1);
                    // More than one "::" splits into three or more pieces and is rejected.
                    if (groups.length <= 2) {
                        groupCount = 0;
                        for (int group = 0; group < groups.length; ++group) {
                            // An empty side is allowed only in the "::" form. For example, "::1"
                            // splits into "" and "1".
                            if (groups[group].isEmpty()) {
                                if (groups.length != 1) continue;
                                // Each early return happens while address is still "unknown", so
                                // the ip prints as unknown.
                                return summary.append(address).append(" ").append(prefix).append("_port=").append(port).toString();
                            }
                            // The -1 limit keeps empty parts. For example, "1:::2" leaves ":2",
                            // whose empty part then fails the hex check.
                            String[] parts = groups[group].split(":", -1);
                            for (int part = 0; part < parts.length; ++part) {
                                if (parts[part].indexOf(46) >= 0) {
                                    if (group != groups.length - 1 || part != parts.length - 1 || !IceProbeLogger.isIpv4Address(parts[part])) {
                                        return summary.append(address).append(" ").append(prefix).append("_port=").append(port).toString();
                                    }
                                    groupCount += 2;
                                    continue;
                                }
                                if (!parts[part].matches("[0-9a-fA-F]{1,4}")) {
                                    return summary.append(address).append(" ").append(prefix).append("_port=").append(port).toString();
                                }
                                ++groupCount;
                            }
                        }
                        // Without "::" exactly 8 groups are needed, and with "::" fewer than 8,
                        // since it stands for at least one group.
                        if (groups.length == 1 ? groupCount == 8 : groupCount < 8) {
                            address = value;
                        }
                    }
                }
            }
        }
        return summary.append(address).append(" ").append(prefix).append("_port=").append(port).toString();
    }

    public static boolean isIpv4Address(String value) {
        String[] parts = value.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.matches("0|[1-9][0-9]{0,2}") && Integer.parseInt(part) <= 255) continue;
            return false;
        }
        return true;
    }

    /**
     * "0" is treated like "unknown", so zero counters never mark a pair as having traffic.
     */
    public static boolean isKnownValue(String value) {
        return !"unknown".equals(value) && !"0".equals(value);
    }
}
