package unnamed;

/** A named expression, as CommonUtils.addExpressionRecord lists it. */
public final class ExpressionRecord {
    public final Expression expression;
    public final String name;

    public ExpressionRecord(Expression expression, String name) {
        this.expression = expression;
        this.name = name;
    }
}
