package unnamed;

/** LocationSharingService's companion object, read before its lease renewal as Kotlin code does. */
public final class LocationServiceCompanion {}
