package unnamed;

/** Told once how a FrameRequest ended: its outcome, or null when it gave up or was replaced. */
public interface RequestCompleter {
    void complete(CaptureOutcome outcome);
}
