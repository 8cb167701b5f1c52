/*
 * Turns content URIs into small bitmaps and PNG previews through a ContentResolver. The same class
 * also acts as the factory for its loader and stream fetcher, and as the video-thumbnail query.
 * All three decode routes share openDescriptor, which rejects content over 20 MiB.
 * decodeFromSource buffers the whole file for ImageDecoder; decodeWithImageDecoder lets
 * ImageDecoder open descriptors itself and turns failures into null; decodeFromStream probes the
 * header with readImageInfo, subsamples with BitmapFactory and finishes in scaleAndOrient. A
 * ResultHolder is threaded through the decode steps: ensureActive runs between stages, and
 * descriptors and streams stay tracked while open and are untracked before closing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class ThumbnailFetcher implements FetcherFactory, LoaderFactory, ThumbnailQuery {
    /**
     * The only column read by queryThumbnail.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    public final ContentResolver resolver;

    public ThumbnailFetcher(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    /**
     * Calls scaleAndOrient with orientation 1, which leaves the matrix at identity, so only the
     * size cap applies. The input must not be reused afterwards, since it is either recycled
     * inside scaleAndOrient or is the preview recycled here. Compression failure returns null, and
     * only the PNG bytes and dimensions leave this method.
     */
    public static Map buildPreview(Bitmap bitmap, ResultHolder resultHolder) throws ImageLoadException {
        Bitmap preview = scaleAndOrient(bitmap, resultHolder, 1);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new LimitedByteArrayStream(65536, 1);
            // Cancellation is checked both before and after the PNG encode.
            resultHolder.ensureActive();
            if (!preview.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                return null;
            }
            resultHolder.ensureActive();
            return MapBuilder.of(new KeyValue[]{new KeyValue("previewBytes", byteArrayOutputStream.toByteArray()), new KeyValue("previewWidth", Integer.valueOf(preview.getWidth())), new KeyValue("previewHeight", Integer.valueOf(preview.getHeight()))});
        } finally {
            preview.recycle();
        }
    }

    /**
     * Decodes only the header (inJustDecodeBounds), so no pixel memory is allocated. Returns null
     * unless the MIME type starts with "image/" and the size passes the limits below.
     */
    public static ImageBounds readImageInfo(byte[] bytes) {
        int orientation;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        String mimeType = options.outMimeType;
        if (mimeType == null || !StringFunctions.startsWith(mimeType, "image/", false)) {
            return null;
        }
        // Example: a 4000 x 3000 JPEG is 12,000,000 pixels, under the 16,777,216 budget, and is
        // accepted; the same size as a GIF exceeds 4,194,304 and gets null. Each side must also be
        // 1 to 8192.
        int width = options.outWidth;
        int height = options.outHeight;
        // Bounds and pixel budget (smaller for GIFs) before the image is accepted
        if (1 <= width && width < 8193 && 1 <= height && height < 8193 && (long) width * height <= (mimeType.equals("image/gif") ? 4194304L : 16777216L)) {
            try {
                // Missing or unreadable EXIF data falls back to orientation 1.
                orientation = new ExifInterface(new ByteArrayInputStream(bytes)).getAttributeInt("Orientation", 1);
            } catch (IOException unused) {
                orientation = 1;
            }
            return new ImageBounds(options.outWidth, options.outHeight, orientation);
        }
        return null;
    }

    /** Scales the bitmap down to at most 512 px on its longer side and applies the EXIF orientation. */
    public static Bitmap scaleAndOrient(Bitmap bitmap, ResultHolder resultHolder, int orientation) throws ImageLoadException {
        Bitmap bitmap2;
        try {
            resultHolder.ensureActive();
            // Precondition: each side is 1 to 1024 and at most 4,194,304 bytes are allocated;
            // otherwise IllegalArgumentException is thrown. The method owns the input from entry,
            // so the catch below recycles it.
            if (!(1 <= bitmap.getWidth() && bitmap.getWidth() < 1025 && 1 <= bitmap.getHeight() && bitmap.getHeight() < 1025 && bitmap.getAllocationByteCount() <= 4194304)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int targetWidth = width;
            int targetHeight = height;
            int max = Math.max(width, height);
            // Example: 1024 x 768 has max 1024, giving 512 x 384. Math.max(1, ...) keeps thin
            // images such as 1024 x 1 from scaling a side to 0.
            if (max > 512) {
                targetWidth = Math.max(1, (int) ((width * 512L) / max));
                targetHeight = Math.max(1, (int) ((height * 512L) / max));
            }
            if (targetWidth == bitmap.getWidth() && targetHeight == bitmap.getHeight()) {
                bitmap2 = bitmap;
            } else {
                bitmap2 = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                bitmap2.getClass();
                // createScaledBitmap may return the same instance, so the source is recycled only
                // when a new bitmap was made.
                if (bitmap2 != bitmap) {
                    bitmap.recycle();
                }
            }
        } catch (Throwable th) {
            // On failure the input is recycled before rethrowing, so callers must not recycle it
            // again.
            bitmap.recycle();
            throw th;
        }
        Bitmap result;
        try {
            Matrix matrix = new Matrix();
            // EXIF orientation values 2 to 8 map to mirror and rotation matrices; 1 or any other
            // value leaves the identity, so bitmap2 is returned unchanged.
            switch (orientation) {
                case 2:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case 3:
                    matrix.setRotate(180.0f);
                    break;
                case 4:
                    matrix.setScale(1.0f, -1.0f);
                    break;
                case 5:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 6:
                    matrix.setRotate(90.0f);
                    break;
                case 7:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 8:
                    matrix.setRotate(-90.0f);
                    break;
            }
            if (!matrix.isIdentity()) {
                result = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                result.getClass();
                // The intermediate bitmap is recycled only when the transform produced a new
                // bitmap.
                if (result != bitmap2) {
                    bitmap2.recycle();
                }
            } else {
                result = bitmap2;
            }
        } catch (Throwable th2) {
            // A failure while transforming recycles bitmap2, the only live bitmap at that point.
            bitmap2.recycle();
            throw th2;
        }
        try {
            // If cancellation is detected after all the work, the result is recycled, so a thrown
            // exception leaves no bitmap for the caller to free.
            resultHolder.ensureActive();
            return result;
        } catch (Throwable th3) {
            result.recycle();
            throw th3;
        }
    }

    @Override // unnamed.LoaderFactory
    public final FrameReader build(LoaderRegistry fetcherRegistry) {
        // Each call returns a new ThumbnailLoader bound to this fetcher.
        return new ThumbnailLoader(this);
    }

    @Override // unnamed.FetcherFactory
    public final CallHandle createFetcher(Uri uri) {
        return new ResolverStreamFetcher(this.resolver, uri, 1);
    }

    @Override // unnamed.ThumbnailQuery
    public final Cursor queryThumbnail(Uri uri) {
        // Selects _data from video thumbnail rows with kind 1 whose video_id is the URI's last
        // path segment; for example, a URI ending in /42 queries video_id = "42". The caller owns
        // and must close the cursor, which ContentResolver.query may return as null.
        return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    /**
     * Reads the whole descriptor (at most 20 MiB, per openDescriptor) into a ByteBuffer and
     * decodes it with ImageDecoder. The stream is tracked only while reading and decoding, and the
     * descriptor is untracked and closed on both the success and failure paths.
     */
    public Bitmap decodeFromSource(Uri uri, ResultHolder resultHolder, CancellationSignal cancellationSignal) throws IOException {
        AssetFileDescriptor openDescriptor = openDescriptor(uri, resultHolder, cancellationSignal);
        Bitmap decodeBitmap;
        try {
            FileInputStream createInputStream = openDescriptor.createInputStream();
            try {
                createInputStream.getClass();
                resultHolder.track(createInputStream);
                try {
                    ByteBuffer buffer = ByteBufferReader.read(createInputStream, openDescriptor.getLength(), resultHolder);
                    resultHolder.ensureActive();
                    ImageDecoder.Source createSource = ImageDecoder.createSource(buffer);
                    createSource.getClass();
                    decodeBitmap = ImageDecoder.decodeBitmap(createSource, new PreviewHeaderListener(resultHolder));
                    decodeBitmap.getClass();
                    try {
                        resultHolder.ensureActive();
                    } catch (Throwable th) {
                        // A cancellation seen after decoding recycles the bitmap before it can
                        // escape.
                        decodeBitmap.recycle();
                        throw th;
                    }
                } finally {
                    resultHolder.untrack(createInputStream);
                }
            } catch (Throwable th2) {
                // Closes the stream with the pending error before rethrowing; the outer catch then
                // untracks and closes the descriptor.
                CloseUtils.closeFinally(createInputStream, th2);
                throw th2;
            }
            createInputStream.close();
        } catch (Throwable th3) {
            resultHolder.untrack(openDescriptor);
            openDescriptor.close();
            throw th3;
        }
        resultHolder.untrack(openDescriptor);
        openDescriptor.close();
        return decodeBitmap;
    }

    /**
     * ImageDecoder pulls its input through DescriptorOpener, which receives arrayList; every
     * descriptor in that list is untracked and closed in the finally, whatever the outcome. Any
     * Exception becomes null, but ensureActive runs first so that cancellation still surfaces as
     * its exception.
     */
    public Bitmap decodeWithImageDecoder(Uri uri, ResultHolder resultHolder, CancellationSignal cancellationSignal) throws ImageLoadException {
        ArrayList arrayList = new ArrayList();
        try {
            ImageDecoder.Source createSource = ImageDecoder.createSource(new DescriptorOpener(this, uri, resultHolder, cancellationSignal, arrayList));
            createSource.getClass();
            Bitmap decodeBitmap = ImageDecoder.decodeBitmap(createSource, new PreviewHeaderListener(resultHolder));
            decodeBitmap.getClass();
            try {
                resultHolder.ensureActive();
            } catch (Throwable th) {
                decodeBitmap.recycle();
                throw th;
            }
            return decodeBitmap;
        } catch (Exception unused) {
            resultHolder.ensureActive();
            return null;
        } finally {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) it.next();
                resultHolder.untrack(assetFileDescriptor);
                try {
                    // Close failures are ignored so that the remaining descriptors are still
                    // closed.
                    assetFileDescriptor.close();
                } catch (IOException unused2) {
                }
            }
        }
    }

    /**
     * Probes up to 256 KiB of header, then decodes the whole content with BitmapFactory without
     * reopening it.
     */
    public Bitmap decodeFromStream(Uri uri, ResultHolder resultHolder, CancellationSignal cancellationSignal) throws IOException {
        Bitmap result;
        AssetFileDescriptor openDescriptor = openDescriptor(uri, resultHolder, cancellationSignal);
        try {
            FileInputStream createInputStream = openDescriptor.createInputStream();
            try {
                createInputStream.getClass();
                resultHolder.track(createInputStream);
                try {
                    // Read up to 256 KiB of header data to probe the image
                    byte[] bytes = new byte[262144];
                    int i = 0;
                    while (i < 262144) {
                        resultHolder.ensureActive();
                        // Reads in chunks of at most 65536 bytes. A return of -1 ends the probe,
                        // and a 0-byte read throws IOException rather than looping. For example, a
                        // 100,000-byte file reads 65,536, then 34,464, then -1, leaving i =
                        // 100000.
                        int read = createInputStream.read(bytes, i, Math.min(65536, 262144 - i));
                        resultHolder.ensureActive();
                        if (read < 0) {
                            break;
                        } else if (read != 0) {
                            i += read;
                        } else {
                            throw new IOException();
                        }
                    }
                    // Trims the buffer to the bytes actually read, so readImageInfo sees no
                    // trailing zeros.
                    bytes = i != 262144 ? Arrays.copyOf(bytes, i) : bytes;
                    ImageBounds imageInfo = readImageInfo(bytes);
                    if (imageInfo != null) {
                        // The probed bytes are replayed before the rest of the stream, so
                        // BitmapFactory receives the content from its start;
                        // CancellableInputStream ties these reads to resultHolder.
                        CancellableInputStream stream = new CancellableInputStream(new SequenceInputStream(new ByteArrayInputStream(bytes), createInputStream), resultHolder);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        int width = imageInfo.width;
                        int height = imageInfo.height;
                        if (width <= 0 || height <= 0) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        int sampleSize = 1;
                        // Doubles the sample size while half the longer side still reaches 512.
                        // For 4000 x 3000, 4000/2 and 4000/4 pass and 4000/8 = 500 stops, giving 4
                        // and about 1000 x 750, which scaleAndOrient then brings to 512 x 384. The
                        // longer side thus stays within scaleAndOrient's 1024 limit.
                        while (Math.max(width, height) / (sampleSize * 2L) >= 512L) {
                            sampleSize *= 2;
                        }
                        options.inSampleSize = sampleSize;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap decodeStream = BitmapFactory.decodeStream(stream, null, options);
                        // A null decode returns null rather than throwing; a non-null bitmap is
                        // handed to scaleAndOrient, which then owns it.
                        if (decodeStream != null) {
                            result = scaleAndOrient(decodeStream, resultHolder, imageInfo.orientation);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } finally {
                    resultHolder.untrack(createInputStream);
                }
            } catch (Throwable th) {
                CloseUtils.closeFinally(createInputStream, th);
                throw th;
            }
            createInputStream.close();
        } catch (Throwable th2) {
            resultHolder.untrack(openDescriptor);
            openDescriptor.close();
            throw th2;
        }
        resultHolder.untrack(openDescriptor);
        openDescriptor.close();
        return result;
    }

    /**
     * Checks cancellation, then opens the URI. A null descriptor becomes IOException, and a length
     * over 20,971,520 bytes is rejected with the descriptor closed. On success the descriptor is
     * tracked, and the caller must untrack and close it. An unknown length of -1 passes this
     * check.
     */
    public AssetFileDescriptor openDescriptor(Uri uri, ResultHolder resultHolder, CancellationSignal cancellationSignal) throws IOException {
        resultHolder.ensureActive();
        AssetFileDescriptor openAssetFileDescriptor = this.resolver.openAssetFileDescriptor(uri, "", cancellationSignal);
        if (openAssetFileDescriptor != null) {
            try {
                if (openAssetFileDescriptor.getLength() > 20971520L) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                resultHolder.track(openAssetFileDescriptor);
                return openAssetFileDescriptor;
            } catch (Exception e) {
                openAssetFileDescriptor.close();
                throw e;
            }
        }
        throw new IOException();
    }
}
