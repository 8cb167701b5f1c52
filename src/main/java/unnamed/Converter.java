/*
 * Declares a single conversion that turns one object into another, as a Function.
 */
package unnamed;

public interface Converter extends Function {
    Object convert(Object obj);
}
