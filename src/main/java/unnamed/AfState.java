package unnamed;

/** camera2-pipe's auto-focus state of a capture. */
public enum AfState {
    INACTIVE,
    PASSIVE_SCAN,
    PASSIVE_FOCUSED,
    ACTIVE_SCAN,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED,
    PASSIVE_UNFOCUSED
}
