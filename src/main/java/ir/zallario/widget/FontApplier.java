/*
 * Shared helpers that size and style the font widgets alike. A requested size is multiplied by a
 * factor from the default shared preferences, then handed to setRawTextSize. The typeface comes
 * from TypefaceCache, using the default font path when no address is given. Both steps do nothing
 * in the layout editor's edit mode.
 */
package ir.zallario.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import ir.zallario.font.DefaultFontPath;
import ir.zallario.util.TypefaceCache;

final class FontApplier {

    public static void applyDefaults(FontTarget target) {
        // Pixels, matching getTextSize. A 20px size becomes 24px at the default scale.
        setScaledSize(target, TypedValue.COMPLEX_UNIT_PX, target.getTextSize());
        // Line height becomes 90% of the font's normal spacing, with no extra amount added.
        target.setLineSpacing(0, 0.9f);
    }

    /**
     * The factor is read on every call, so a changed preference affects only sizes set afterwards.
     * When no value is stored, the factor is 1.2.
     */
    public static void setScaledSize(FontTarget target, int unit, float size) {
        if (!target.isInEditMode()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(target.getContext());
            float scale = prefs.getFloat("z_tqtxGG", 1.2f);
            target.setRawTextSize(unit, size * scale);
        }
    }

    public static void applyTypeface(FontTarget target, String address) {
        if (!target.isInEditMode()) {
            Context context = target.getContext();
            // A null or empty address selects the default font path for this context.
            String fontAddress = (address == null || address.length() <= 0) ? DefaultFontPath.get(target.getContext()) : address;
            target.setTypeface(TypefaceCache.getCached(context, Typeface.class, fontAddress));
        }
    }
}
