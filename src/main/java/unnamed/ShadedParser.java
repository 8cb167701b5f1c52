package unnamed;

/** Parser type under the name the shaded messages use; Parser is the same contract. */
public interface ShadedParser {
}
