package unnamed;

/**
 * One formal ICE stats sample that IceStatsSampler granted: its number (1 or 2), the global
 * sequence, when it was requested (elapsedRealtime ms) and the sampler generation it belongs to.
 */
public final class SampleToken {
    public final int sample;
    public final long sequence;
    public final long startedAtMs;
    public final long generation;
    // Set under the sampler's lock by the first report for this sample.
    public boolean completed;

    public SampleToken(int sample, long sequence, long startedAtMs, long generation) {
        this.sample = sample;
        this.sequence = sequence;
        this.startedAtMs = startedAtMs;
        this.generation = generation;
    }
}
