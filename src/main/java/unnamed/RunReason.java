package unnamed;

/** Why Glide's decode task runs: its first run, or a move to the source executor. */
public enum RunReason {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE
}
