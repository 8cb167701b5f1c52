package unnamed;

import android.net.Uri;

/**
 * Makes the fetcher that loads one content URI's data.
 */
public interface FetcherFactory {
    CallHandle createFetcher(Uri uri);
}
