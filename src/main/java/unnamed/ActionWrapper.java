package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * A custom accessibility action registered on a view; action is the platform AccessibilityAction,
 * command what performing it does (null for one that only relabels a standard action).
 */
public final class ActionWrapper {
    public final Object action;
    public final Command command;

    public ActionWrapper(Object action, Command command) {
        this.action = action;
        this.command = command;
    }

    public boolean perform(View host, Bundle args) {
        return command != null && command.perform(host, args);
    }

    /** What an accessibility service's request for the action runs. */
    public interface Command {
        boolean perform(View host, Bundle args);
    }
}
