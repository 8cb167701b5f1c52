package unnamed;

import java.util.HashMap;

/** androidx ViewModel's tagged values, cleared with the model. */
public final class ModelMap extends HashMap {
}
