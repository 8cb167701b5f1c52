/*
 * A distinct NullPointerException subtype that adds no fields or behavior.
 */
package unnamed;

public final class NullValueException extends NullPointerException {}
