package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Loads an image from a file path or an http(s) URL (with request headers), scales it into the
 * requested size, rotates it and encodes it as JPEG. ImageLoadTask runs it off the main thread:
 * "file" writes the JPEG to a path and answers the path, "data" answers the bytes.
 */
public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** Writes the image to path, or to a new file in the cache dir when path is null. */
    public static String loadFile(ImageLoader owner, String uri, Map headers, String path, int requestWidth,
            int requestHeight, int sampleSize, int rotation, int quality) throws IOException {
        byte[] jpeg = loadData(uri, headers, requestWidth, requestHeight, sampleSize, rotation, quality);
        File target = path != null ? new File(path)
                : File.createTempFile("image_", ".jpg", owner.context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(jpeg);
        }
        return target.getAbsolutePath();
    }

    public static byte[] loadData(String uri, Map headers, int requestWidth, int requestHeight, int sampleSize,
            int rotation, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        Bitmap bitmap;
        try (InputStream in = open(uri, headers)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        bitmap = scale(bitmap, requestWidth, requestHeight);
        if (rotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), out);
        return out.toByteArray();
    }

    private static InputStream open(String uri, Map headers) throws IOException {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            return connection.getInputStream();
        }
        String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
        return new FileInputStream(path);
    }

    // Keeps the aspect ratio; a size of 0 or less leaves that side free.
    private static Bitmap scale(Bitmap bitmap, int requestWidth, int requestHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float factor = 1f;
        if (requestWidth > 0) {
            factor = Math.min(factor, requestWidth / (float) width);
        }
        if (requestHeight > 0) {
            factor = Math.min(factor, requestHeight / (float) height);
        }
        if (factor >= 1f) {
            return bitmap;
        }
        int scaledWidth = Math.max(1, Math.round(width * factor));
        int scaledHeight = Math.max(1, Math.round(height * factor));
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }
}
