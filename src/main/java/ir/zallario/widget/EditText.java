/*
 * A text-entry field with the same font handling as the other widgets. The constructor runs
 * FontApplier's defaults, then applies the font address taken from the EditText attributes.
 */
package ir.zallario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ir.zallario.StyleableIds;

public class EditText extends android.widget.EditText implements FontTarget {

    public EditText(Context context) {
        super(context);
        applyAttributes(null);
    }

    public EditText(Context context, AttributeSet set) {
        super(context, set);
        applyAttributes(set);
    }

    public EditText(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        applyAttributes(set);
    }

    /**
     * Order matters: the size scaling reads the size already set from XML. The typeface comes from
     * attribute index 0, or from the default font path when that attribute is missing or empty.
     */
    private void applyAttributes(AttributeSet set) {
        FontApplier.applyDefaults(this);
        TypedArray a = getContext().obtainStyledAttributes(set, StyleableIds.EditText);
        setFontAddress(a.getString(0));
        a.recycle();
    }

    /**
     * This is the unscaled path FontApplier uses. Routing it through setTextSize would apply the
     * scale again and recurse.
     */
    @Override
    public final void setRawTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }

    public void setFontAddress(String address) {
        FontApplier.applyTypeface(this, address);
    }

    /**
     * Sizes set on this field are multiplied by the preference scale. For example, 10px becomes
     * 12px with the 1.2 default.
     */
    @Override
    public void setTextSize(int unit, float size) {
        FontApplier.setScaledSize(this, unit, size);
    }
}
