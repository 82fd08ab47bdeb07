/*
 * Lets the user pick a backlight color from a round wheel in a landscape-locked step backed by
 * NameStepViewModel. indexFromTouch turns a touch point into a color index from its angle and
 * ring, colorFromIndex turns such an index into an ARGB int, and isInsideWheel tests whether a
 * point lies inside the wheel. radius serves as both the wheel's center offset and its outer
 * radius. onViewCreated hooks up the buttons, the wheel's touch and layout listeners, and the
 * view-model and bus observers.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.databinding.BackLightColorBinding;


import app.ui.click2.ClickDispatcher;

import app.ui.observers.UiObserver;

import app.ui.support.CenterOffsetLayoutListener;
import app.ui.support.MessageObserver;
import app.ui.support.TouchSelectListener;

import app.ui.DataBindingFragment;


import java.util.Objects;

public class BackLightColorFragment extends DataBindingFragment<NameStepViewModel, BackLightColorBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts at 0x30, the index that indexFromTouch returns inside the inner circle and that
     * colorFromIndex maps to 0xffffffff.
     */
    public int brightness = 0x30;
    public int radius;
    public androidx.appcompat.app.AlertDialog dialog;
    public float touchX = 0;
    public float touchY = 0;
    /**
     * Twelve base colors, one per 30-degree sector; colorFromIndex picks one with index >> 2.
     */
    public final int[] colors = {
            0x00ff0000,
            0x00ff8000,
            0x00ffff00,
            0x0080ff00,
            0x0000ff00,
            0x0000ff80,
            0x0000ffff,
            0x000080ff,
            0x000000ff,
            0x008000ff,
            0x00ff00ff,
            0x00ff0080,
    };
    public final TouchSelectListener touchListener = new TouchSelectListener(this);

    /**
     * True only for points strictly inside the circle of the given radius centered at (radius,
     * radius); a point on the edge counts as outside.
     */
    public final boolean isInsideWheel(float x, float y) {
        return
                !(Math.pow(x - radius, 2) + Math.pow(y - radius, 2) >=
                        Math.pow(radius, 2));
    }

    /**
     * Worked example with radius 225: the inner radius is 68 and the ring width is 39.25. A touch
     * at (400, 225) has distance 175 and angle 0, giving ring 3 and index 0 * 4 + 8 - 3 = 5.
     */
    public final int indexFromTouch(float x, float y) {
        double dist = Math.sqrt(Math.pow(x - radius, 2) + Math.pow(y - radius, 2));
        float relativeAngle;
        float deltaX = x - radius;
        // The y difference is flipped so angles grow counterclockwise on screen. The right half
        // uses asin directly (0 to 90 above center, 270 to 360 below), and the left half,
        // including a deltaX of 0, gives 180 minus asin, which spans 90 to 270.
        float deltaY = radius - y;
        if (deltaX > 0 && deltaY >= 0)
            relativeAngle = (float) Math.toDegrees(Math.asin(deltaY / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2))));
        else if (deltaX > 0 && deltaY < 0)
            relativeAngle = (float) Math.toDegrees(Math.PI * 2 + Math.asin(deltaY / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2))));
        else {
            relativeAngle = (float) Math.toDegrees(Math.PI - Math.asin(deltaY / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2))));
        }

        double innerRadius = radius * 68.0 / 225.0;
        // At the exact center the angle is NaN but unused, since a distance of 0 never exceeds the
        // inner radius.
        if (dist > innerRadius) {
            double iteration = (radius - innerRadius) / 4;
            // For distances below radius the ring runs 1 to 4 outward, so the tone 4 - ring is 3
            // next to the inner circle and 0 at the rim. Sectors 0 to 10 map to base colors 1 to
            // 11.
            int brightness = (int) ((dist - innerRadius) / iteration) + 1;
            int index = (int) (relativeAngle / 30.0F);
            // The last sector wraps around to the first color
            return index >= 0 && index < 11 ? (index * 4) + 8 - brightness : 4 - brightness;
        }

        return 0x30;
    }

    /**
     * All observers use the view lifecycle owner, so they are dropped with the view.
     * CONNECT_STATE_ACTION is the bus key that GhostBoxViewModel2 posts connection states to.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().backButton.setOnClickListener(new app.ui.listeners.ConfirmDialogClickListener(this, 2));
        getBinding().saveButton.setOnClickListener(new ClickDispatcher(4, this));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new MessageObserver(this, 0));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 4));
        getBinding().colorWheel.setOnTouchListener(touchListener);
        getBinding().colorWheel.addOnLayoutChangeListener(new CenterOffsetLayoutListener(this));
        getViewModel().isExisting.observe(getViewLifecycleOwner(), new UiObserver(this, 6));
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 4));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new MessageObserver(this, 1));
    }

    @Override
    public final Integer getOrientationOverride() {
        return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /**
     * Consumes the back press while isLoading is true; an unset value throws NullPointerException.
     */
    @Override
    public final boolean consumesBackPress() {
        Boolean b = getViewModel().isLoading.getValue();
        Objects.requireNonNull(b);
        return b;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new NameStepViewModel.Factory(this);
    }

    /**
     * Example: index 5 has base color 1 and tone 1. colors[1] splits into 0x00, 0x80 and 0xff,
     * which become 0x40, 0xa0 and 0xff, giving 0xffffa040. Components already at 0xff are left
     * unchanged.
     */
    public final int colorFromIndex(int index) {
        int[] components = new int[3];
        if (index == 0x30) return 0xffffffff;
        int color = index >> 2;
        int tone = index & 3;
        if (tone == 0) {
            return 0xff000000 | colors[color];
        }
        // Split the base color into its blue, green and red components
        for (int i = 0; i < 3; i++) {
            components[i] = 0xff & (colors[color] >> (i * 8));
        }
        // Lighten empty and half-intensity components by the tone level
        for (int i = 2; i >= 0; i--) {
            if (components[i] == 0x80) {
                components[i] = 0x80 + (tone << 5);
            } else if (components[i] == 0) {
                components[i] = (tone << 6);
            }
        }
        return 0xff000000 | (components[2] << 16) | (components[1] << 8) | components[0];
    }

}
