package unnamed;

/** A value that a ValueHolder keeps for the components that read it. */
public interface HeldValue {
}
