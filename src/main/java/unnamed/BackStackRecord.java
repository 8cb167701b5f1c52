package unnamed;

import java.util.ArrayList;

/**
 * androidx's BackStackRecord as predictive back sees it: the special-effects controllers of the
 * containers whose fragments the record changes.
 */
public final class BackStackRecord {
    public final ArrayList controllers = new ArrayList();
}
