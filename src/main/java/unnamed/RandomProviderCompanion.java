package unnamed;

/** RandomProvider's companion object, read before its statics as Kotlin code does. */
public final class RandomProviderCompanion {}
