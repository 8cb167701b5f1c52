/*
 * Draws a static calculator screen, with a title, a display showing "0" and a 7×5 keypad, inside
 * the area left after system bars and display cutouts. Window insets are read into insetsRect by
 * updateInsets, both when insets are applied and again at each draw, and drawCalculator lays
 * everything out from that rect. Each insets change and each size change increases layoutRevision
 * and runs the onLayoutChanged callback, so an observer can notice that the layout moved. Every
 * drawing step shares one Paint and one FontMetrics, so each step sets typeface, colour, alignment
 * and size before it draws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.Set;

public final class CalculatorView extends View {

    /**
     * Seven rows of five labels; drawCalculator's grid math depends on these counts, with five
     * columns and seven rows.
     */
    public static final String[][] keyRows = {
            { "2nd", "deg", "sin", "cos", "tan", },
            { "x\u02b8", "lg", "ln", "(", ")", },
            { "\u221ax", "AC", "\u232b", "%", "\u00F7", },
            { "x!", "7", "8", "9", "\u00D7", },
            { "1/x", "4", "5", "6", "\u2212", },
            { "\u03C0", "1", "2", "3", "+", },
            { "x\u00B2", "e", "0", ".", "=", }
    };

    /**
     * Keys whose labels are drawn in the orange accent colour.
     */
    public static final Set<String> operatorKeys = CollectionUtils.setOf(
            new String[] { "AC", "\u232B", "%", "\u00F7", "\u00D7", "\u2212", "+" });

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF keyRect = new RectF();
    public final Rect insetsRect = new Rect();
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final Typeface regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
    /**
     * On API 28 and later the medium weight is derived from the regular typeface; older versions
     * fall back to the separate medium sans-serif family.
     */
    public final Typeface mediumTypeface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? TypefaceUtils.toMedium(regularTypeface)
            : Typeface.create("sans-serif-medium", Typeface.NORMAL);
    /**
     * Read once at construction and used to turn dp values into pixels throughout the layout.
     */
    public final float density = getResources().getDisplayMetrics().density;
    public boolean showCalculator;
    public SequenceSource onLayoutChanged;
    /**
     * Counter increased on every size change and on every real insets change; it never decreases.
     */
    public long layoutRevision;

    public CalculatorView(Context context) {
        super(context);
        paint.setLetterSpacing(0f);

        // Clickable and focusable so the view can receive touch and focus, with an accessibility
        // description set below.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setContentDescription("\u8BA1\u7B97\u5668");
    }

    public final long getLayoutRevision() {
        return layoutRevision;
    }

    public final SequenceSource getOnLayoutChanged() {
        return onLayoutChanged;
    }

    public final boolean getShowCalculator() {
        return showCalculator;
    }

    public final void setOnLayoutChanged(SequenceSource source) {
        onLayoutChanged = source;
    }

    /**
     * Skips invalidate when the value is unchanged, so repeated calls cause no extra redraws.
     */
    public final void setShowCalculator(boolean show) {
        if (showCalculator == show) {
            return;
        }
        showCalculator = show;
        invalidate();
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Redraws and notifies only when the computed insets actually differ from the stored ones.
        if (updateInsets(insets)) {
            invalidate();
            SequenceSource listener = onLayoutChanged;
            if (listener != null) {
                listener.invoke();
            }
        }
        return insets;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Paints the black background first, so a zero-sized view still ends up cleared before
        // returning.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // Refreshes insetsRect from the root insets before laying out; the change result is
        // ignored here, so no callback fires from drawing.
        WindowInsets rootInsets = getRootWindowInsets();
        if (rootInsets != null) {
            updateInsets(rootInsets);
        }

        if (showCalculator) {
            drawCalculator(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layoutRevision++;
        SequenceSource listener = onLayoutChanged;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Returns true only when the new insets differ, and bumps layoutRevision in that case.
     */
    public final boolean updateInsets(WindowInsets insets) {
        Rect nextInsets;
        // API 30+ combines system-bar and cutout insets in one query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets systemInsets = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            nextInsets = new Rect(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        } else {
            // Before API 30 each side takes the larger of the stable inset and the cutout safe
            // inset; below API 28 the cutout is null, so only stable insets count.
            DisplayCutout cutout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? insets.getDisplayCutout() : null;
            nextInsets = new Rect(
                    Math.max(insets.getStableInsetLeft(), cutout != null ? cutout.getSafeInsetLeft() : 0),
                    Math.max(insets.getStableInsetTop(), cutout != null ? cutout.getSafeInsetTop() : 0),
                    Math.max(insets.getStableInsetRight(), cutout != null ? cutout.getSafeInsetRight() : 0),
                    Math.max(insets.getStableInsetBottom(), cutout != null ? cutout.getSafeInsetBottom() : 0));
        }

        if (nextInsets.equals(insetsRect)) {
            return false;
        }
        insetsRect.set(nextInsets);
        layoutRevision++;
        return true;
    }

    /**
     * Returns false without drawing keys when the insets leave no usable width or height.
     */
    public final boolean drawCalculator(Canvas canvas) {
        int availableWidth = getWidth() - insetsRect.left - insetsRect.right;
        int availableHeight = getHeight() - insetsRect.top - insetsRect.bottom;
        if (availableWidth <= 0 || availableHeight <= 0) {
            return false;
        }

        // Example at density 2 with a 1080×1600 px area: not compact (1600 ≥ 960), width
        // min(1080,1120)=1080, outer padding 28, vertical padding 20, content 1024×1560.
        boolean compact = availableHeight < 480f * density;
        float calculatorWidth = Math.min(availableWidth, 560f * density);
        float outerPadding = Math.min(compact ? 8f * density : 14f * density, calculatorWidth / 10f);
        float verticalPadding = Math.min(compact ? 2f * density : 10f * density, availableHeight / 20f);
        float calculatorLeft = insetsRect.left + (availableWidth - calculatorWidth) / 2f + outerPadding;
        float calculatorTop = insetsRect.top + verticalPadding;
        float calculatorContentWidth = calculatorWidth - outerPadding * 2f;
        float calculatorContentHeight = availableHeight - verticalPadding * 2f;

        // Continuing the example: title min(84, 234)=84, keypad 1600×0.65=1040, which stays under
        // both 1260 and 1476.
        float titleHeight = Math.min(compact ? 24f * density : 42f * density, calculatorContentHeight * 0.15f);
        float keypadHeight = availableHeight
                * (compact ? 0.76f : 0.65f);
        keypadHeight = Math.min(keypadHeight, 630f * density);
        keypadHeight = Math.min(keypadHeight, calculatorContentHeight - titleHeight);
        // The keypad is anchored to the bottom of the content area, so the display takes whatever
        // space remains between title and keypad.
        float keypadTop = calculatorTop + calculatorContentHeight - keypadHeight;
        float keyWidth = calculatorContentWidth / 5f;
        float keyHeight = keypadHeight / 7f;
        // Continuing the example: keys are 204.8×148.6 px and the gap is min(10, 29.7)=10; narrow
        // content under 280dp uses a 3dp gap instead.
        float keyGap = Math.min(calculatorContentWidth < 280f * density ? 3f * density : 5f * density,
                Math.min(keyWidth, keyHeight) / 5f);

        paint.setTypeface(mediumTypeface);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        drawFittedText(canvas, "\u8BA1\u7B97", calculatorLeft + calculatorContentWidth / 2f,
                calculatorTop + titleHeight / 2f,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, getResources().getDisplayMetrics()),
                calculatorContentWidth, titleHeight);

        paint.setTypeface(regularTypeface);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Padding is capped at a quarter of the title-to-keypad space so a tight layout cannot
        // invert the display box.
        float displayBottomPadding = Math.min(8f * density, (keypadTop - calculatorTop - titleHeight) / 4f);
        float displayTop = calculatorTop + titleHeight + displayBottomPadding;
        float displayBottom = keypadTop - displayBottomPadding;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, compact ? 32f : 48f,
                getResources().getDisplayMetrics()));
        float displayHeight = Math.max(0f, displayBottom - displayTop);
        float displayTextHeight = Math.min(paint.getTextSize() * 1.1f, displayHeight);
        // With right alignment the x value is the text's right edge, 8dp in from the content's
        // right side; the y value places the text in the lower part of the display.
        drawFittedText(canvas, "0", calculatorLeft + calculatorContentWidth - 8f * density,
                displayBottom - displayTextHeight / 2f, paint.getTextSize(), calculatorContentWidth, displayHeight);
        paint.setTextAlign(Paint.Align.CENTER);

        for (int row = 0; row < 7; row++) {
            for (int column = 0; column < keyRows[row].length; column++) {
                String key = keyRows[row][column];
                // Each key cell is inset by keyGap on every side, so neighbouring keys are
                // separated by twice the gap.
                float left = calculatorLeft + column * keyWidth + keyGap;
                float top = keypadTop + row * keyHeight + keyGap;
                float right = calculatorLeft + (column + 1) * keyWidth - keyGap;
                float bottom = keypadTop + (row + 1) * keyHeight - keyGap;
                keyRect.set(left, top, right, bottom);

                boolean primary = StringFunctions.areEqual(key, "=");
                // Digits and the decimal point use the larger, white label style
                boolean numeric = StringFunctions.areEqual(key, ".")
                        || (key.length() == 1 && key.charAt(0) >= '0' && key.charAt(0) <= '9');

                paint.setColor(primary ? 0xFFFF7B16 : 0xFF242424);
                // The radius is capped at half the shorter side, so small keys become pills or
                // circles rather than overlapping arcs.
                float radius = Math.min(22f * density, Math.min(keyRect.width(), keyRect.height()) / 2f);
                canvas.drawRoundRect(keyRect, radius, radius, paint);

                // "=" gets white text on orange, digits and "." white, keys in operatorKeys
                // orange, and all other keys grey, on a dark key background.
                paint.setColor(primary ? Color.WHITE
                        : numeric ? Color.WHITE : operatorKeys.contains(key) ? 0xFFFF7B16 : 0xFFAAAAAA);
                float padding = Math.min(4f * density, Math.min(keyRect.width(), keyRect.height()) / 5f);
                float textSize = primary || numeric ? 29f : 22f;
                drawFittedText(canvas, key, keyRect.centerX(), keyRect.centerY(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()),
                        keyRect.width() - padding * 2f, keyRect.height() - padding * 2f);
            }
        }
        return true;
    }

    /**
     * Shrinks the text from maxTextSize so its width fits maxWidth and its line height fits
     * maxHeight, then draws it centred vertically on centerY; it never enlarges the text.
     */
    public final void drawFittedText(Canvas canvas, String text, float centerX, float centerY, float maxTextSize,
            float maxWidth, float maxHeight) {
        if (maxWidth <= 0f || maxHeight <= 0f) {
            return;
        }
        paint.setTextSize(maxTextSize);
        // Example: size 58, measured width 200, maxWidth 100 and maxHeight 100 give scale min(1,
        // 0.5, 1.57)=0.5, so the text is drawn at 29.
        float scale = Math.min(1f, Math.min(maxWidth / paint.measureText(text), maxHeight / (maxTextSize * 1.1f)));
        paint.setTextSize(paint.getTextSize() * scale);
        paint.getFontMetrics(fontMetrics);
        // Ascent is negative and descent positive, so shifting by their average puts the glyph
        // box's middle on centerY.
        float baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        canvas.drawText(text, centerX, baseline, paint);
    }
}
