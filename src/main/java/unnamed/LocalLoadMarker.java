package unnamed;

/**
 * Tag of a local load's completer until its task is submitted.
 */
public final class LocalLoadMarker {
    private LocalLoadMarker() {
    }
}
