/*
 * Holds one shared ValueCell, built once by Symbols.create(0).
 */
package unnamed;

public abstract class SharedConstants {
    public static final ValueCell INITIAL = Symbols.create(0);
}
