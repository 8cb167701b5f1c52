package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The session state callbacks that a camera2-pipe session proxy tells (MultiHandler notify*). */
public final class CallbackList {
    public final List callbacks = new ArrayList();
}
