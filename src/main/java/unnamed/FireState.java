/*
 * Four states; UNKNOWN is declared first, so its ordinal is zero.
 */
package unnamed;

public enum FireState {
    UNKNOWN, NONE, READY, FIRED
}
