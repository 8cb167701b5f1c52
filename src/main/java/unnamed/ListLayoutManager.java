package unnamed;

/**
 * The list's layout manager, as LayoutHelper takes it: the object whose child views an
 * orientation helper measures. Nothing here calls into it yet.
 */
public abstract class ListLayoutManager {}
