/*
 * An Expression subtype that adds nothing to Expression's constructor.
 */
package unnamed;

public final class KeyGroup extends Expression {

    public KeyGroup(String value, Expression[] children) {
        super(value, children);
    }
}
