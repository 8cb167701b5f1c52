package unnamed;

import java.util.Set;

/** A set of items that DispatchRunnable2 kind 2 copies before it checks the request's holder. */
public final class SetHolder {
    public final Set items;

    public SetHolder(Set items) {
        this.items = items;
    }
}
