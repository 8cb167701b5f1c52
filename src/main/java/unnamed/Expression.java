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
