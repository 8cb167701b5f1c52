package unnamed;

import java.util.WeakHashMap;

/** AttachListener's name for ViewHelpers; VIEWS is its viewMap. */
public abstract class ViewRegistry extends ViewHelpers {
    public static final WeakHashMap VIEWS = viewMap;
}
