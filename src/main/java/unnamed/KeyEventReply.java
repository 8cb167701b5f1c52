package unnamed;

/** The reply to a key event sent to the framework (its JSON answer, or null). */
public interface KeyEventReply {
    void handleKeyEventResult(Object reply);
}
