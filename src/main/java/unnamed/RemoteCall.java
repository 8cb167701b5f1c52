package unnamed;

/**
 * A call to a remote server that callbacks are told about; they only pass it on.
 */
public interface RemoteCall {
}
