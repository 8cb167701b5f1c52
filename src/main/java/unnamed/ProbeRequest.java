package unnamed;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * One ICE probe stats request of the WebRTC plugin: its sequence, when it was made
 * (elapsedRealtime ms), whether its peer connection is still live, and where its send-error text
 * comes from (null when there is none).
 */
public final class ProbeRequest {
    public final long sequence;
    public final long requestElapsedMs;
    public final BooleanSupplier stillActive;
    public final Supplier<String> sendErrors;

    public ProbeRequest(long sequence, long requestElapsedMs, BooleanSupplier stillActive, Supplier<String> sendErrors) {
        this.sequence = sequence;
        this.requestElapsedMs = requestElapsedMs;
        this.stillActive = stillActive;
        this.sendErrors = sendErrors;
    }
}
