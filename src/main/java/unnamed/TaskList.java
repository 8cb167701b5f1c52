package unnamed;

import java.util.ArrayList;

/** An ordered list of task items. */
public final class TaskList extends ArrayList {
}
