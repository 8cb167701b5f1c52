/*
 * Builds loaders and fetchers for image Uris over one ContentResolver, and queries MediaStore's
 * external thumbnail table for the _data column of an image's thumbnail. mode chooses the fetcher:
 * 1 gives ResolverStreamFetcher, any other value gives ResolverUriFetcher.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaThumbnailSource implements FetcherFactory, LoaderFactory, ThumbnailQuery {
	public static final String[] dataColumns;

	static {
		dataColumns = new String[]{"_data"};
	}

	public final int mode;
	public final ContentResolver resolver;

	public MediaThumbnailSource(ContentResolver resolver, int mode) {
		this.mode = mode;
		this.resolver = resolver;
	}

	@Override
	public FrameReader build(LoaderRegistry config) {
		switch (mode) {
			case 1:
				return new ThumbnailLoader(this);
			default:
				return new ThumbnailLoader(this);
		}
	}

	@Override
	public CallHandle createFetcher(Uri imageUri) {
		ContentResolver resolver = this.resolver;
		switch (mode) {
			case 1:
				return new ResolverStreamFetcher(resolver, imageUri, 0);
			default:
				return new ResolverUriFetcher(1, imageUri, resolver);
		}
	}

	@Override
	public Cursor queryThumbnail(Uri imageUri) {
		// The Uri's last path segment is used as the image id, so a Uri ending in /42 selects
		// thumbnail rows whose image_id is 42.
		String[] selectionArgs = {imageUri.getLastPathSegment()};
		Uri contentUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
		// The caller owns the returned Cursor and must close it; ContentResolver.query may also
		// return null.
		return resolver.query(contentUri, dataColumns, "kind = 1 AND image_id = ?", selectionArgs, null);
	}
}
