package unnamed;

/**
 * Loads a range of items from the remote or the local source; each load answers a future of the
 * item list.
 */
public interface DataLoader {
    ListenableResult loadRemote();

    ListenableResult loadLocal();
}
