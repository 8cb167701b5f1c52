package unnamed;

/** Hears of the captures in a camera's sessions. */
public interface Executable {
}
