package unnamed;

/** The view that a menu presenter shows its menu in. */
public interface MenuView {
}
