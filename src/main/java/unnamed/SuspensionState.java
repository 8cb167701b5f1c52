package unnamed;

/** Synonym of SuspendMarker. */
public abstract class SuspensionState extends SuspendMarker {}
