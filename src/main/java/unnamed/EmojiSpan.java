/*
 * Renders one emoji as a replacement span, drawing its glyph from a repository typeface and sizing
 * it from the glyph's metadata table. getSize scales the stored glyph width by the ratio of the
 * paint's line height to a stored height, and keeps that ratio in mRatio. draw borrows the
 * caller's Paint, switches it to the repository typeface for a single drawText call, and then puts
 * the old typeface back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt mFontMetrics = new Paint.FontMetricsInt();
    /**
     * Starts at 1.0 and is replaced on every getSize call. It is a field, so its value persists
     * between calls.
     */
    public float mRatio = 1.0f;
    public final EmojiGlyphData mMetadata;

    public EmojiSpan(EmojiGlyphData metadata) {
        Failures.checkNotNull(metadata, "metadata cannot be null");
        this.mMetadata = metadata;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        EmojiRegistry.get().getClass();
        EmojiGlyphData metadata = this.mMetadata;
        GlyphRepository repository = metadata.repository;
        Typeface typeface = repository.typeface;
        Typeface typeface2 = paint.getTypeface();
        // The caller's typeface is saved and restored around the draw, so text drawn later with
        // the same Paint keeps its own font.
        paint.setTypeface(typeface);
        // Each emoji takes two chars in the repository's char array.
        canvas.drawText(repository.emojiCharArray, metadata.index * 2, 2, x, y, paint);
        paint.setTypeface(typeface2);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.mFontMetrics);
        Paint.FontMetricsInt fontMetricsInt2 = this.mFontMetrics;
        int descent = fontMetricsInt2.descent;
        int ascent = fontMetricsInt2.ascent;
        MetadataTable builder0 = this.mMetadata.metadataItem();
        int iF0 = builder0.offset(14);
        // The ratio is the paint's line height divided by the short at table slot 14. When offset
        // returns 0, that short is taken as 0. Example: ascent -20 and descent 5 give 25, and a
        // stored 100 gives 0.25.
        this.mRatio = (Math.abs(descent - ascent) * 1.0f)
                / (iF0 != 0 ? builder0.buffer.getShort(iF0 + builder0.position) : (short) 0);
        MetadataTable builder = this.mMetadata.metadataItem();
        int iF = builder.offset(14);
        if (iF != 0) {
            builder.buffer.getShort(iF + builder.position);
        }
        MetadataTable builder2 = this.mMetadata.metadataItem();
        int iF2 = builder2.offset(12);
        short s = iF2 != 0 ? builder2.buffer.getShort(iF2 + builder2.position) : (short) 0;
        float f = this.mRatio;
        // The short at slot 12 is scaled by the ratio and truncated. Example: 120 × 0.25 gives a
        // width of 30.
        short width = (short) (((float) s) * f);
        // The metrics object is optional. When one is supplied, it gets the paint's own ascent,
        // descent, top and bottom, so the emoji does not change the line height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = ascent;
            fontMetricsInt.descent = descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return width;
    }
}
