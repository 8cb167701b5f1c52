package unnamed;

/** A named expression, as CommonUtils.addExpressionEntry lists it. */
public final class ExpressionEntry {
    public final Expression expression;
    public final String name;

    public ExpressionEntry(Expression expression, String name) {
        this.expression = expression;
        this.name = name;
    }
}
