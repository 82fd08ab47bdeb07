/*
 * Returns a drawable prepared for tinting: null passes through, a non-null tint list leads to a
 * DrawableCompat wrap, and without a list the drawable is only mutated, and only below API 23.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintUtil {
    public static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean preMarshmallow = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            drawable = null;
        } else if (colorStateList != null) {
            // mutate() stops the wrapper sharing state with other drawables loaded from the same
            // resource, so the mode set next stays local; callers must keep the returned wrapper.
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        } else if (preMarshmallow) {
            drawable.mutate();
        }
        return drawable;
    }
}
