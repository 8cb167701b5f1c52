/*
 * Takes at most two ICE statistics samples on the control connection and writes them as text lines
 * to a sink. isFormalStatsRequested decides from the options whether sampling applies.
 * tryAcquireSample issues a token, and emitReport later turns that token plus a getStats report
 * into one summary line and one line per candidate pair. Every step checks isActive, which needs
 * the public flags and stateProbe set by callers, since they start false, 0 or null. reset raises
 * generation, which voids every token already issued.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.webrtc.RTCStatsReport;

/**
 * 在控制连接上有限次地采集并输出正式 ICE 统计。
 */
public final class IceStatsSampler {
    /**
     * Counted from construction; at or past this age isActive resets the sampler for good.
     */
    private static final long MAX_LIFETIME_MS = 60_000L;

    /** 全局单调样本序号。 */
    public static final AtomicLong sequence = new AtomicLong();

    public final boolean enabled;
    public final com.valsaza.webrtc.j sink;
    public final long startedAtMs;
    public com.valsaza.webrtc.h stateProbe;
    public boolean started;
    public boolean stopped;
    public boolean ready;
    public boolean armed;
    public int lifecycle;
    public int udpProbeLifecycle;
    public int samples;
    public long lastStartMs;
    /**
     * Tokens store the generation they were issued under, and a mismatch makes emitReport drop
     * them.
     */
    public long generation;

    public IceStatsSampler(boolean enabled, PeerConnectionHandle pc, com.valsaza.webrtc.j sink) {
        this.enabled = enabled;
        this.sink = sink;
        this.startedAtMs = SystemClock.elapsedRealtime();
    }

    /** 校验正式 ICE 统计开关：只允许 control，且不能与探测诊断同时开启。 */
    public static boolean isFormalStatsRequested(String phase, Map<?, ?> options) {
        // A present but non-Boolean value, null included, is rejected with a warning, while an
        // absent key or false is rejected silently.
        Object value = options.get("noxFormalIceStatsDiagnostic");
        if (options.containsKey("noxFormalIceStatsDiagnostic")
                && !(value instanceof Boolean)) {
            Failures.warn("Invalid formal ICE stats flag");
            return false;
        }
        if (!Boolean.TRUE.equals(value)) {
            return false;
        }
        if (!"control".equals(phase)) {
            Failures.warn("Formal ICE stats requires control");
            return false;
        }
        for (String key : new String[]{
                "noxUdpProbeDiagnostic",
                "noxUdpMultiSocketDiagnostic",
                "noxUdpStagedDiagnostic",
                "noxStagedUdpProbeDiagnostic",
                "noxIceStatsDiagnostic",
                "noxAnyAddressProbeDiagnostic"}) {
            Object other = options.get(key);
            // An absent key or an explicit false is allowed; any other value, including null or
            // the string "false", blocks formal stats.
            if (options.containsKey(key) && !Boolean.FALSE.equals(other)) {
                Failures.warn("Formal ICE stats cannot combine with probe diagnostics");
                return false;
            }
        }
        return true;
    }

    /** 终止采样，并让已发出的样本失效。 */
    public final synchronized void reset() {
        stopped = true;
        generation++;
        stateProbe = null;
    }

    /** 处理 getStats 回调中的 report，输出统计摘要和各候选对记录。 */
    public final void emitReport(SampleToken sample, RTCStatsReport report) {
        // Marking the token completed under the lock makes a repeated callback for the same token
        // return without output.
        synchronized (this) {
            if (sample.completed
                    || sample.generation != generation
                    || !isActive(SystemClock.elapsedRealtime())) return;
            sample.completed = true;
        }
        // Stats are collected outside the lock, so the state is checked again afterwards.
        StatsSummary logged = IceProbeLogger.collectProbeStats(report);
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            if (sample.generation != generation || !isActive(now)) return;
            String suffix = " seq=" + sample.sequence + " sample=" + sample.sample;
            String summary = "nox_ice_formal_stats" + suffix
                    + " status=ok request_elapsed_ms=" + sample.startedAtMs
                    + " report_timestamp_us="
                    + IceProbeLogger.integerText(report.getTimestampUs())
                    + " callback_elapsed_ms=" + now
                    + " reports_seen=" + logged.reportsSeen
                    + " pairs_seen=" + logged.pairsSeen
                    + " emitted=" + logged.pairs.size()
                    + " scan_truncated=" + logged.scanTruncated
                    + " truncated=" + logged.truncated;
            // Lines over 768 characters are dropped, not cut, and a sink exception is swallowed so
            // the remaining lines still go out.
            if (summary.length() <= 768) {
                try { sink.accept(summary); }
                catch (RuntimeException ignored) {
                }
            }
            for (int i = 0; i < logged.pairs.size(); i++) {
                // Checked before each pair so that lifetime expiry or a false probe stops the
                // output partway.
                if (sample.generation != generation
                        || !isActive(SystemClock.elapsedRealtime())) return;
                String event = "nox_ice_formal_pair" + suffix
                        + " index=" + i + logged.pairs.get(i).line;
                if (event.length() <= 768) {
                    try { sink.accept(event); }
                    catch (RuntimeException ignored) {
                    }
                }
            }
        }
    }

    /** 每次访问都重校验单调生命周期、授权和 WebRTC 终态。 */
    public final boolean isActive(long now) {
        // A clock reading earlier than the start also resets; e.g. started at 10,000 and now
        // 70,000 gives an age of 60,000, which stops sampling.
        if (now < startedAtMs || now - startedAtMs >= MAX_LIFETIME_MS) {
            reset();
            return false;
        }
        if (!enabled || stopped || !started || !ready
                || !armed || lifecycle != 1 || udpProbeLifecycle != 1) return false;
        com.valsaza.webrtc.h probe = stateProbe;
        if (probe == null) return false;
        try {
            // A probe that returns false or throws ends sampling for good, because reset sets
            // stopped.
            if (probe.getAsBoolean()) return true;
        } catch (RuntimeException ignored) {
        }
        reset();
        return false;
    }

    /**
     * 申请一个样本：最多两次，第二次须距第一次至少 30 秒。
     */
    public final SampleToken tryAcquireSample() {
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            // E.g. first at 5,000 ms; a request at 20,000 is refused (15,000 < 30,000), one at
            // 36,000 becomes sample 2, and any later request is refused.
            if (!isActive(now) || samples >= 2
                    || samples == 1 && now - lastStartMs < 30_000L)
                return null;
            if (samples == 0) lastStartMs = now;
            return new SampleToken(++samples, sequence.incrementAndGet(), now, generation);
        }
    }

}
