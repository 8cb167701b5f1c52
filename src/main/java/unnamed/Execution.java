package unnamed;

import java.util.Map;

/** One run of a request (made by CameraCaptureNode kind 12), on only when its mode enables it. */
public final class Execution {
    public final Scope scope;
    public final Source source;
    public final int index;
    public final Map parameters;
    public final Map extras;
    public final ResultCache cache;
    public final Reporter reporter;
    public final boolean enabled;

    public Execution(Scope scope, Source source, int index, Map parameters, Map extras, ResultCache cache,
            Reporter reporter, boolean enabled) {
        this.scope = scope;
        this.source = source;
        this.index = index;
        this.parameters = parameters;
        this.extras = extras;
        this.cache = cache;
        this.reporter = reporter;
        this.enabled = enabled;
    }
}
