/*
 * Holds one array of thirteen attribute ids in a fixed order: four platform attributes followed by
 * nine of the app's own. When the array is passed to obtainStyledAttributes, that order sets each
 * attribute's index.
 */
package app.ui.theme;

import com.zennolia.projectx.R;

public final class ThemeAttrs {
    public static final int[] attrIds = {
            android.R.attr.enabled, android.R.attr.max, android.R.attr.progress, android.R.attr.min, R.attr.directionInvert, R.attr.finishProgressColor, R.attr.finishProgressThickness,
            R.attr.isShowFinishProgress, R.attr.progressBackgroundColor, R.attr.progressBackgroundThickness, R.attr.progressColor, R.attr.progressThickness, R.attr.seekable
    };
}
