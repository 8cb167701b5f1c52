package unnamed;

/** PresentationState under the name PrivacyLockController gives it. */
public abstract class PrivacyRegistry extends PresentationState {}
