/*
 * Four fixed outcome constants that carry no data or behaviour of their own.
 */
package unnamed;

public enum RegistrationOutcome {
SUCCESSFUL,
REREGISTER,
CANCELLED,
ALREADY_SELECTED
}
