/*
 * A base screen that exposes its search EditText so a shared click handler can empty it;
 * subclasses implement reset to clear their own results.
 */
package app.search;

import android.widget.EditText;

import app.ui.BaseFragment;

/**
 * A screen with a search field: its clear button empties the field and the screen resets its
 * results (ClickHandler kind 1).
 */
public abstract class SearchFragment extends BaseFragment {
    public EditText searchInput;

    public abstract void reset();
}
