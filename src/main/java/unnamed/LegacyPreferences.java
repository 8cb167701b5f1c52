package unnamed;

import android.content.SharedPreferences;

/** The encrypted preferences that flutter_secure_storage used before its own cipher storage. */
public interface LegacyPreferences extends SharedPreferences {
}
