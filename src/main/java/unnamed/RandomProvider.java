package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Kotlin's platform random source (Random.Default): the current thread's generator. */
public final class RandomProvider {
    public static final RandomProviderCompanion COMPANION = new RandomProviderCompanion();
    public static final RandomProvider PLATFORM = new RandomProvider();

    public Random random() {
        return ThreadLocalRandom.current();
    }
}
