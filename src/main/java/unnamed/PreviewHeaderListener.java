package unnamed;

import android.graphics.ImageDecoder;

/**
 * Sets up a preview decode once the header is known: refuses images over 8192 px a side or 16 M
 * pixels, decodes in software at most 512 px on the longer side, and stops a cancelled task.
 */
public final class PreviewHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ResultHolder holder;

    public PreviewHeaderListener(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        holder.ensureActive();
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        if (width < 1 || height < 1 || width > 8192 || height > 8192 || (long) width * height > 16777216L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int max = Math.max(width, height);
        if (max > 512) {
            decoder.setTargetSize(Math.max(1, (int) (width * 512L / max)), Math.max(1, (int) (height * 512L / max)));
        }
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
