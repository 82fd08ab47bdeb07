// Stand-in for com.to.aboomy.pager2banner.Indicator (the Pager2Banner library is not served): the page indicator a Banner drives.
package com.to.aboomy.pager2banner;

import android.view.View;

/**
 * Lacks the library's getParams and scroll callbacks.
 */
public interface Indicator {
    /** The indicator's own view. */
    View getView();

    /** Number of pages to show dots for. */
    void initIndicatorCount(int pagerCount);

    /** The page now selected. */
    void onPageSelected(int position);
}
