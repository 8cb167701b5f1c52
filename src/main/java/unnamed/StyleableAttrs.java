package unnamed;

import com.peldetia.im_app.R;

/**
 * appcompat's AppCompatTextView styleable up to emojiCompatEnabled, in its index order (ascending
 * ids, as styled attributes need): android:textAppearance, the auto-size and compound-drawable
 * attributes, then emojiCompatEnabled at index 14, the one the emoji edit-text helper reads.
 */
public abstract class StyleableAttrs {
    public static final int[] TEXT_VIEW_ATTRS = {
            android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize,
            R.attr.autoSizePresetSizes, R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType,
            R.attr.drawableBottomCompat, R.attr.drawableEndCompat, R.attr.drawableLeftCompat,
            R.attr.drawableRightCompat, R.attr.drawableStartCompat, R.attr.drawableTint,
            R.attr.drawableTintMode, R.attr.drawableTopCompat, R.attr.emojiCompatEnabled};
}
