package unnamed;

import java.util.HashMap;

/** The results an Execution (CameraCaptureNode kind 12) keeps, by key. */
public final class ResultCache extends HashMap {
}
