/*
 * Bundles the inputs for building a capture session into final fields; the constructor stores each
 * argument as given, with no null checks and no copies of the outputs list or the parameter map,
 * so later changes by the caller show through.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** Everything a capture session is made from: its type, outputs, callback and request defaults. */
public final class SessionParameters {
    public final int sessionType;
    public final List outputs;
    public final SessionExecutor executor;
    public final SessionStateCallback stateCallback;
    public final int sessionTemplateId;
    public final Map sessionParameters;

    public SessionParameters(int sessionType, List outputs, SessionExecutor executor, SessionStateCallback stateCallback,
            int sessionTemplateId, Map sessionParameters) {
        this.sessionType = sessionType;
        this.outputs = outputs;
        this.executor = executor;
        this.stateCallback = stateCallback;
        this.sessionTemplateId = sessionTemplateId;
        this.sessionParameters = sessionParameters;
    }
}
