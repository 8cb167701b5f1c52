package unnamed;

/** A part that CommonUtils's task helpers pass on; they call nothing on it. */
public interface TaskInputB {
}
