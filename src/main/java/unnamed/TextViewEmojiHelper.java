/*
 * Switches emoji processing on a TextView on and off by keeping two things in step: the input
 * filter list and the transformation method. setEnabled stores the flag, then rewraps or unwraps
 * the transformation and rebuilds the filter array from the view's current filters.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper extends TextViewEmojiHelperBase {
    public final EmojiSpanFilter emojiInputFilter;
    public boolean enabled;
    public final TextView textView;

    public TextViewEmojiHelper(TextView view) {
        this.textView = view;
        this.enabled = true;
        this.emojiInputFilter = new EmojiSpanFilter(view);
    }

    // Adds the emoji filter when enabled, otherwise strips every emoji filter.
    @Override
    public final InputFilter[] getFilters(InputFilter[] filterArr) {
        if (this.enabled) {
            int length = filterArr.length;
            for (int i = 0; i < length; i++) {
                // Identity check against this helper's own filter, so repeated calls return the
                // array unchanged instead of appending a duplicate.
                if (filterArr[i] == this.emojiInputFilter) {
                    return filterArr;
                }
            }
            // Example: two existing filters give a new array of three with the emoji filter last;
            // the input array is not modified.
            InputFilter[] filterArr2 = new InputFilter[(filterArr.length + 1)];
            System.arraycopy(filterArr, 0, filterArr2, 0, length);
            filterArr2[length] = this.emojiInputFilter;
            return filterArr2;
        }
        SparseArray sparseArray = new SparseArray(1);
        for (int i2 = 0; i2 < filterArr.length; i2++) {
            InputFilter inputFilter = filterArr[i2];
            // Removal matches any EmojiSpanFilter by type, including ones from other helpers, and
            // records their indexes.
            if (inputFilter instanceof EmojiSpanFilter) {
                sparseArray.put(i2, inputFilter);
            }
        }
        if (sparseArray.size() == 0) {
            return filterArr;
        }
        int length2 = filterArr.length;
        // Example: [A, E, B] with E at index 1 yields [A, B]; all others keep their order.
        InputFilter[] inputFilterArr = new InputFilter[(filterArr.length - sparseArray.size())];
        int outIndex = 0;
        for (int i4 = 0; i4 < length2; i4++) {
            if (sparseArray.indexOfKey(i4) < 0) {
                inputFilterArr[outIndex] = filterArr[i4];
                outIndex++;
            }
        }
        return inputFilterArr;
    }

    @Override
    public final void refreshTransformation(boolean z) {
        // A false argument leaves the transformation as it is.
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        updateTransformationMethod();
        TextView textView2 = this.textView;
        textView2.setFilters(getFilters(textView2.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView textView2 = this.textView;
        TransformationMethod transformationMethod = textView2.getTransformationMethod();
        if (this.enabled) {
            // Password transformations are left unwrapped, and an existing wrapper is not wrapped
            // twice.
            if (!(transformationMethod instanceof EmojiTransformationWrapper) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformationWrapper(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformationWrapper) {
            // Disabling restores the wrapped original method.
            transformationMethod = ((EmojiTransformationWrapper) transformationMethod).original;
        }
        textView2.setTransformationMethod(transformationMethod);
    }
}
