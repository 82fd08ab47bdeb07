/*
 * Rebuilds the custom toolbar's menu strip from its action menu, or closes a screen, depending on
 * kind. For kind 9 the toolbar's menuLayout is cleared and refilled from the visible items of
 * actionMenuView, so a second run after the menu changes replaces the buttons instead of adding
 * more. Every other kind treats target as a BaseFragment and navigates up.
 */
package androidx.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.zennolia.projectx.widget.AppToolbar;

import app.ui.BaseFragment;

/**
 * Runnable group: kind picks the callback and what target is.
 */
public final class p_2 implements Runnable {
    public final int kind;
    public final Object target;

    public p_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Shows the visible items of the hidden action menu in the toolbar's own menu area,
            // each as a button that performs its item.
            case 9: {
                AppToolbar toolbar = (AppToolbar) this.target;
                LinearLayout menuLayout = toolbar.menuLayout;
                // The strip is cleared before the null check, so a toolbar without an action menu
                // ends with an empty strip, not stale buttons.
                menuLayout.removeAllViews();
                ActionMenuView actionMenuView = toolbar.actionMenuView;
                if (actionMenuView == null) {
                    return;
                }
                final Menu menu = actionMenuView.getMenu();
                // Items are read in menu order, so buttons appear left to right in that order;
                // hidden items leave no gap.
                for (int i = 0; i < menu.size(); i++) {
                    final MenuItem item = menu.getItem(i);
                    if (!item.isVisible()) {
                        continue;
                    }
                    // An item with an action view shows that view, which handles its own clicks.
                    View actionView = item.getActionView();
                    if (actionView != null) {
                        // A view can have only one parent, and addView throws
                        // IllegalStateException otherwise, so the action view is first detached
                        // from any container holding it.
                        if (actionView.getParent() != null) {
                            ((ViewGroup) actionView.getParent()).removeView(actionView);
                        }
                        menuLayout.addView(actionView, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        continue;
                    }
                    View button;
                    // An icon takes priority over the title; an item with neither gets an empty
                    // text button.
                    if (item.getIcon() != null) {
                        ImageButton imageButton = new ImageButton(toolbar.getContext());
                        imageButton.setImageDrawable(item.getIcon());
                        // Clearing the background removes the default button frame, so only the
                        // icon shows.
                        imageButton.setBackground(null);
                        button = imageButton;
                    } else {
                        TextView textButton = new TextView(toolbar.getContext());
                        textButton.setText(item.getTitle());
                        textButton.setGravity(android.view.Gravity.CENTER);
                        button = textButton;
                    }
                    // The enabled state is copied once; later changes to the item show only after
                    // this runs again.
                    button.setEnabled(item.isEnabled());
                    // The click goes back through the menu with flags 0, so the item's normal
                    // selection handling runs as if it were picked from the menu.
                    button.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
                    menuLayout.addView(button, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                return;
            }
            // 6 LowVoltageFragment (saved), 7 HomeSettingFragment (account action done): close the
            // screen.
            default:
                ((BaseFragment) this.target).navigateUp();
                return;
        }
    }
}
