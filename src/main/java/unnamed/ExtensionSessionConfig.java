/*
 * Holds the settings for an extension capture session as a value with equality, hashing and a text
 * form. The session type is not a field: the constant 2 seeds the hash and appears in the text.
 * equals compares fields in three different ways. hashCode dereferences every field except
 * postviewConfig, so a null in any other field makes it throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ExtensionSessionConfig {
    public final ArrayList outputs;
    public final SessionExecutor executor;
    public final SessionStateCallback stateCallback;
    public final int sessionTemplateId;
    public final Map sessionParameters;
    public final Integer extensionMode;
    public final ExtensionStateCallback extensionStateCallback;
    /**
     * The only field hashCode allows to be null; when absent it adds 0 to the hash.
     */
    public final OutputConfig postviewConfig;

    public ExtensionSessionConfig(ArrayList outputs, SessionExecutor executor, SessionStateCallback stateCallback, int sessionTemplateId, Map sessionParameters, Integer extensionMode, ExtensionStateCallback extensionStateCallback, OutputConfig postviewConfig) {
        super();
        this.outputs = outputs;
        this.executor = executor;
        this.stateCallback = stateCallback;
        this.sessionTemplateId = sessionTemplateId;
        this.sessionParameters = sessionParameters;
        this.extensionMode = extensionMode;
        this.extensionStateCallback = extensionStateCallback;
        this.postviewConfig = postviewConfig;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ExtensionSessionConfig) {
            ExtensionSessionConfig extensionSessionConfig = (ExtensionSessionConfig)object;
            // executor and extensionStateCallback must be the same instance. outputs and
            // extensionMode use their own equals. stateCallback, sessionParameters and
            // postviewConfig go through Intrinsics.areEqual, which also treats two nulls as equal.
            if (this.outputs.equals(extensionSessionConfig.outputs) && this.executor == extensionSessionConfig.executor && Intrinsics.areEqual(this.stateCallback, extensionSessionConfig.stateCallback) && this.sessionTemplateId == extensionSessionConfig.sessionTemplateId && Intrinsics.areEqual(this.sessionParameters, extensionSessionConfig.sessionParameters) && this.extensionMode.equals(extensionSessionConfig.extensionMode) && this.extensionStateCallback == extensionSessionConfig.extensionStateCallback && Intrinsics.areEqual(this.postviewConfig, extensionSessionConfig.postviewConfig)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The session type is always 2.
        int n = Integer.hashCode(2) * 31;
        // Each step adds one field's hash to the running value and multiplies by 31, so the order
        // of the fields affects the result.
        n = (this.outputs.hashCode() + n) * 31;
        n = (this.executor.hashCode() + n) * 31;
        n = (this.stateCallback.hashCode() + n) * 31;
        // The template id is the only primitive field, so it is combined with the running value
        // and 31 through hashCombine.
        n = CommonUtils.hashCombine(this.sessionTemplateId, n, 31);
        n = (this.sessionParameters.hashCode() + n) * 31;
        n = (this.extensionMode.hashCode() + n) * 31;
        n = (this.extensionStateCallback.hashCode() + n) * 31;
        // The last step adds without a further multiply.
        return n + (this.postviewConfig == null ? 0 : this.postviewConfig.hashCode());
    }

    @Override
    public final String toString() {
        // The text uses the labels outputConfigurations and postviewOutputConfiguration, which
        // differ from the Java field names.
        return "ExtensionSessionConfigData(sessionType=2, outputConfigurations=" + this.outputs + ", executor=" + this.executor + ", stateCallback=" + this.stateCallback + ", sessionTemplateId=" + this.sessionTemplateId + ", sessionParameters=" + this.sessionParameters + ", extensionMode=" + this.extensionMode + ", extensionStateCallback=" + this.extensionStateCallback + ", postviewOutputConfiguration=" + this.postviewConfig + ")";
    }
}
