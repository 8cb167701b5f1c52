package unnamed;

/** A function whose answer only says it is done. */
public interface ValueFunction {
    Object applyVoid(Object input);
}
