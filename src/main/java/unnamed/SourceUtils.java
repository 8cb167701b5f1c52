package unnamed;

/** Builds the task that joins an input, its parameters and its target. */
public abstract class SourceUtils {
    public static Task combine(SourceInput input, SourceParams params, SourceTarget target) {
        return new Task(input, params, target);
    }
}
