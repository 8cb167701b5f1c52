package unnamed;

/** Flutter's KeyEventChannel.EventResponseHandler: told whether the framework handled a key event. */
public interface KeyEventResponder {
    void onKeyEventHandled(boolean handled);
}
