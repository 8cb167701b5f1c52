package unnamed;

/**
 * A map style expression: an operator and its argument expressions, written out in the style
 * JSON form ["operator", arg, ...].
 */
public class Expression {
    public final String operator;
    public final Expression[] arguments;

    public Expression(String operator, Expression[] arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** For subclasses that stand for a value rather than an operator call (MapValue). */
    protected Expression() {
        this(null, null);
    }

    /** The operator, then each argument in the same form. */
    public Object toArray() {
        Object[] array = new Object[1 + (arguments == null ? 0 : arguments.length)];
        array[0] = operator;
        for (int i = 1; i < array.length; i++) {
            array[i] = arguments[i - 1].toArray();
        }
        return array;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Expression other = (Expression) obj;
        return java.util.Objects.equals(operator, other.operator) && java.util.Arrays.equals(arguments, other.arguments);
    }

    @Override
    public int hashCode() {
        return 31 * java.util.Objects.hashCode(operator) + java.util.Arrays.hashCode(arguments);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[\"").append(operator).append('"');
        if (arguments != null) {
            for (Expression argument : arguments) {
                builder.append(", ").append(argument);
            }
        }
        return builder.append(']').toString();
    }
}
