package unnamed;

/** A value that a continuation keeps alive across a suspension; it calls nothing on it. */
public interface CallFrame {
}
