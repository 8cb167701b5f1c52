package unnamed;

/**
 * Tag of a remote load's completer until its task is submitted.
 */
public final class RemoteLoadMarker {
    private RemoteLoadMarker() {
    }
}
