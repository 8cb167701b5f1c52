package unnamed;

/** A menu shown in a popup list. */
public interface ShowableMenu {
}
