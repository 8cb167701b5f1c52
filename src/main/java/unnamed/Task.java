package unnamed;

/** A task item made of an input, its parameters and its target (see SourceUtils.combine). */
public final class Task implements TaskItem {
    public final SourceInput input;
    public final SourceParams params;
    public final SourceTarget target;

    public Task(SourceInput input, SourceParams params, SourceTarget target) {
        this.input = input;
        this.params = params;
        this.target = target;
    }
}
