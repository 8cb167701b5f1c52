package unnamed;

/**
 * Where the data of a CallHandle's request comes from; CallHandle.getRequest answers it (the
 * resolver fetchers read local content).
 */
public enum CallRequest {
    LOCAL
}
