/*
 * A text view sized and styled through FontApplier. Its constructors end by scaling the current
 * size, tightening line spacing and loading the typeface named in the TextView attributes.
 */
package ir.zallario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ir.zallario.StyleableIds;

public class TextView extends android.widget.TextView implements FontTarget {

    public TextView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public TextView(Context context, AttributeSet set) {
        super(context, set);
        applyAttributes(set);
    }

    public TextView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        applyAttributes(set);
    }

    /**
     * The scaled size depends on the size already set from XML, so defaults come before the font.
     * An attribute at index 0 that is missing or empty falls back to the default font path.
     */
    private void applyAttributes(AttributeSet set) {
        FontApplier.applyDefaults(this);
        TypedArray a = getContext().obtainStyledAttributes(set, StyleableIds.TextView);
        setFontAddress(a.getString(0));
        a.recycle();
    }

    /**
     * FontApplier uses this entry to set a size that is already scaled. It goes straight to the
     * base class.
     */
    @Override
    public final void setRawTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }

    public void setFontAddress(String address) {
        FontApplier.applyTypeface(this, address);
    }

    /**
     * Each size set here is scaled first. For example, 20px becomes 24px when the preference holds
     * no value.
     */
    @Override
    public void setTextSize(int unit, float size) {
        FontApplier.setScaledSize(this, unit, size);
    }
}
