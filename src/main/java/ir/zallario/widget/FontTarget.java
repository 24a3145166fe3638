/*
 * Widget methods FontApplier calls. setRawTextSize must apply a size without scaling it.
 */
package ir.zallario.widget;

import android.content.Context;
import android.graphics.Typeface;

public interface FontTarget {
    Context getContext();

    boolean isInEditMode();

    float getTextSize();

    void setRawTextSize(int unit, float size);

    void setTypeface(Typeface typeface);

    void setLineSpacing(float add, float mult);
}
