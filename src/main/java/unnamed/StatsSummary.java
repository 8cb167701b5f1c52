package unnamed;

import java.util.List;

/**
 * What IceProbeLogger.collectProbeStats found in one stats report: entries scanned, candidate
 * pairs seen, whether the scan stopped short of the report, and the kept pairs in order.
 * truncated tells that more pairs were seen than kept.
 */
public final class StatsSummary {
    public final int reportsSeen;
    public final int pairsSeen;
    public final boolean scanTruncated;
    public final boolean truncated;
    public final List<PairEntry> pairs;

    public StatsSummary(int reportsSeen, int pairsSeen, boolean scanTruncated, List<PairEntry> pairs) {
        this.reportsSeen = reportsSeen;
        this.pairsSeen = pairsSeen;
        this.scanTruncated = scanTruncated;
        this.truncated = pairsSeen > pairs.size();
        this.pairs = pairs;
    }
}
