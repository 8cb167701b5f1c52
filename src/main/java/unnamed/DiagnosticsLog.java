package unnamed;

/** Diagnostics under the name that its log calls use. */
public abstract class DiagnosticsLog extends Diagnostics {}
