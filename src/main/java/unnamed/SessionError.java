/*
 * The two error kinds a session can report.
 */
package unnamed;

public enum SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET,
    SESSION_ERROR_UNKNOWN
}
