/*
 * Builds a camera2 SessionConfiguration from a session type, an output list, the executor that
 * runs callbacks and a state callback, passing each one through unchanged.
 */
package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class SessionConfigs {
    public static SessionConfiguration createSessionConfiguration(int sessionType, ArrayList outputs, Executor executor, SessionStateCallback stateCallback) {
        return new SessionConfiguration(sessionType, outputs, executor, stateCallback);
    }
}
