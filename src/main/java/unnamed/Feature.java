package unnamed;

/** A camera feature that can be asked for as part of a feature combination. */
public interface Feature {
}
