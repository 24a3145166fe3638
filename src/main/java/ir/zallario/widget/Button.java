/*
 * An Android button whose text size and typeface go through FontApplier. Each constructor first
 * lets the base class build the view. It then applies the stored size scale and line spacing, and
 * finally the font address read from the XML attributes.
 */
package ir.zallario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ir.zallario.StyleableIds;

public class Button extends android.widget.Button implements FontTarget {

    public Button(Context context) {
        super(context);
        applyAttributes(null);
    }

    public Button(Context context, AttributeSet set) {
        super(context, set);
        applyAttributes(set);
    }

    public Button(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        applyAttributes(set);
    }

    /**
     * Defaults run first, so the size the base class set from XML is scaled once. Index 0 of the
     * styleable array is read as the font address. A null or empty value there falls back to the
     * default font path.
     */
    private void applyAttributes(AttributeSet set) {
        FontApplier.applyDefaults(this);
        TypedArray a = getContext().obtainStyledAttributes(set, StyleableIds.Button);
        setFontAddress(a.getString(0));
        a.recycle();
    }

    /**
     * Sets the size unscaled. FontApplier calls this, so the override of setTextSize below can
     * delegate without calling itself again.
     */
    @Override
    public final void setRawTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }

    public void setFontAddress(String address) {
        FontApplier.applyTypeface(this, address);
    }

    /**
     * Sizes passed here are multiplied by the stored scale before reaching the base class. For
     * example, 14sp becomes 16.8sp at the 1.2 default.
     */
    @Override
    public void setTextSize(int unit, float size) {
        FontApplier.setScaledSize(this, unit, size);
    }
}
