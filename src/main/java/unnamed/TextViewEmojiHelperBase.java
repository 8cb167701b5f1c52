package unnamed;

import android.text.InputFilter;

/** What a TextView's emoji support does: its input filters, its transformation, on or off. */
public abstract class TextViewEmojiHelperBase {
    public abstract InputFilter[] getFilters(InputFilter[] filters);

    public abstract void refreshTransformation(boolean changed);

    public abstract void setEnabled(boolean enabled);
}
