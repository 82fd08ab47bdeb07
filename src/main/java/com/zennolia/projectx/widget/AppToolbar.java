/*
 * Replaces the standard Toolbar chrome with a custom layout. The constructor inflates view_toolbar
 * into the toolbar and keeps its navigation button, title text and menu row. The navigation, title
 * and menu-click setters then act on those inflated views instead of the built-in ones. Any
 * ActionMenuView the base class adds is caught in addView and hidden. Menu clicks are still
 * registered with the base class, and a touch listener is put on the title alongside them. A
 * nested MenuItem with fixed values is also provided.
 */
package com.zennolia.projectx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.zennolia.projectx.R;

import app.ui.common.ToolbarTouchListener;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import java.util.concurrent.atomic.AtomicReference;

public class AppToolbar extends Toolbar {
    /**
     * Passed for all four sides in the constructor, so toolbar padding does not offset the
     * inflated layout.
     */
    public static final int PADDING_NONE = 0;

    public TextView titleView;
    public ImageButton navButton;
    public LinearLayout menuLayout;
    /**
     * Set only when the base class adds its ActionMenuView through addView, and null until then.
     */
    public ActionMenuView actionMenuView;

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // No content insets: the inflated children start at the toolbar's edges.
        setContentInsetsAbsolute((0), 0);
        setPadding(PADDING_NONE, PADDING_NONE, PADDING_NONE, PADDING_NONE);

        // This must run before the lookups below, because the three fields come from view_toolbar.
        // The setters later use them without null checks.
        inflate(getContext(), R.layout.view_toolbar, this);
        navButton = findViewById(R.id.btn_nav);
        titleView = findViewById(R.id.txt_title);
        menuLayout = findViewById(R.id.ll_menu);

        // Starts disabled. setNavigationIcon enables it only when it is given a non-null icon.
        navButton.setEnabled(false);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof ActionMenuView) {
            actionMenuView = (ActionMenuView) child;
            child.setVisibility(GONE);
        }
    }

    // Posts a follow-up task to this toolbar each time the menu is requested
    @Override
    public Menu getMenu() {
        // The task is queued before the base menu is returned, so it runs on the UI thread after
        // the caller already holds the Menu.
        post(new p_2(this, 9));
        return super.getMenu();
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        // A null icon disables the button, so clearing the icon also stops clicks from reaching
        // the listener set by setNavigationOnClickListener.
        navButton.setEnabled(icon != null);
        // A DrawerArrowDrawable icon is replaced by the appbar_img_back resource. Any other
        // drawable is shown unchanged.
        if (icon instanceof DrawerArrowDrawable) {
            navButton.setImageResource(R.drawable.appbar_img_back);
        } else {
            navButton.setImageDrawable(icon);
        }
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        // The listener goes on the inflated button, not through the base class.
        navButton.setOnClickListener(listener);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        // The base listener is still registered, so menu item clicks keep going there as well.
        super.setOnMenuItemClickListener(listener);

        if (listener != null) {
            // Each call makes a new, empty reference, so every installed touch listener gets its
            // own Disposable slot and shares none with an earlier one.
            final AtomicReference<io.reactivex.rxjava3.disposables.Disposable> reference = new AtomicReference<>();
            titleView.setOnTouchListener(new ToolbarTouchListener(reference, listener));
        } else {
            // With a null listener the title touch handler is removed too, so the menu path and
            // the title path are cleared together.
            titleView.setOnTouchListener(null);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only the inflated title text changes. The base class title is left unset.
        titleView.setText(title);
    }

    // Placeholder menu item that only reports the toolbar_advance_click id
    public static final class EmptyMenuItem implements MenuItem {

        @Override
        public boolean collapseActionView() {
            return false;
        }

        @Override
        public boolean expandActionView() {
            return false;
        }

        @Override
        public ActionProvider getActionProvider() {
            return null;
        }

        @Override
        public View getActionView() {
            return null;
        }

        @Override
        public char getAlphabeticShortcut() {
            return 0;
        }

        @Override
        public int getGroupId() {
            return 0;
        }

        @Override
        public Drawable getIcon() {
            return null;
        }

        @Override
        public Intent getIntent() {
            return null;
        }

        @Override
        public int getItemId() {
            return R.id.toolbar_advance_click;
        }

        @Override
        public ContextMenu.ContextMenuInfo getMenuInfo() {
            return null;
        }

        @Override
        public char getNumericShortcut() {
            return 0;
        }

        @Override
        public int getOrder() {
            return 0;
        }

        @Override
        public SubMenu getSubMenu() {
            return null;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public CharSequence getTitleCondensed() {
            return null;
        }

        @Override
        public boolean hasSubMenu() {
            return false;
        }

        @Override
        public boolean isActionViewExpanded() {
            return false;
        }

        @Override
        public boolean isCheckable() {
            return false;
        }

        @Override
        public boolean isChecked() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            // The item always reports itself as disabled and hidden. No setter below can change
            // this, because none of them stores its argument.
            return false;
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public MenuItem setActionProvider(ActionProvider actionProvider) {
            // Every setter returns this and stores nothing, so chained calls compile but have no
            // effect.
            return this;
        }

        @Override
        public MenuItem setActionView(int resId) {
            return this;
        }

        @Override
        public MenuItem setActionView(View view) {
            return this;
        }

        @Override
        public MenuItem setAlphabeticShortcut(char alphaChar) {
            return this;
        }

        @Override
        public MenuItem setCheckable(boolean checkable) {
            return this;
        }

        @Override
        public MenuItem setChecked(boolean checked) {
            return this;
        }

        @Override
        public MenuItem setEnabled(boolean enabled) {
            return this;
        }

        @Override
        public MenuItem setIcon(int iconRes) {
            return this;
        }

        @Override
        public MenuItem setIcon(Drawable icon) {
            return this;
        }

        @Override
        public MenuItem setIntent(Intent intent) {
            return this;
        }

        @Override
        public MenuItem setNumericShortcut(char numericChar) {
            return this;
        }

        @Override
        public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
            return this;
        }

        @Override
        public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
            return this;
        }

        @Override
        public MenuItem setShortcut(char numericChar, char alphaChar) {
            return this;
        }

        @Override
        public MenuItem setShowAsActionFlags(int actionEnum) {
            return this;
        }

        /**
         * The void variant also ignores its argument.
         */
        @Override
        public void setShowAsAction(int actionEnum) {
        }

        @Override
        public MenuItem setTitle(int title) {
            return this;
        }

        @Override
        public MenuItem setTitle(CharSequence title) {
            return this;
        }

        @Override
        public MenuItem setTitleCondensed(CharSequence title) {
            return this;
        }

        @Override
        public MenuItem setVisible(boolean visible) {
            return this;
        }
    }
}
