/*
 * Lets the user edit three rock-light mode slots by wiring toggle texts, slot buttons, sixteen
 * effect buttons, two seek bars and a colour-wheel image to ZalveVioEditViewModel. It keeps each
 * control's selected state in step with the model's LiveData. Touches on the wheel image go to a
 * listener that holds this fragment, and the geometry helpers here turn a touch point into a
 * colour index and an index into an ARGB colour. The wheel math assumes a circle of the given
 * radius whose centre sits at (radius, radius) in touch coordinates.
 */
package com.zennolia.projectx.ui.rock_light.add_step;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ViewClickDispatcher;
import app.listeners.CenterOffsetLayoutListener;
import app.listeners.EditTouchListener;
import app.listeners.FragmentObserver;
import app.listeners.ToggleSelectedClickListener;
import app.listeners.ToggleSelectedTapListener;
import app.ui.DataBindingFragment;
import app.databinding.FragmentZalveVioEditFunctionBinding;
import app.ui.click2.ActionClickListener;
import app.ui.click2.ChangeObserver;
import app.zalvevio.SelectToggleListener;

public class ZalveVioEditFunctionFragment extends DataBindingFragment<ZalveVioEditViewModel, FragmentZalveVioEditFunctionBinding> {
    public static final int DEFAULT_FLAGS = 0;

    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * Serves both as the wheel's radius and as each coordinate of its centre in isInsideWheel and
     * getIndexFromPosition.
     */
    public int radius;
    public float lastTouchX = 0f;
    public float lastTouchY = 0f;
    /**
     * Starts at 48, the index getColorForIndex maps to white.
     */
    public int index = 0b110000;

    /**
     * Twelve RGB hues without alpha, one per 30-degree sector; getColorForIndex picks an entry
     * with index >> 2, so colour indices run from 0 to 47.
     */
    public final int[] colorWheel = {
            0xff0000,
            0xff8000,
            0xffff00,
            0x80ff00,
            0x00ff00,
            0x00ff80,
            0x00ffff,
            0x0080ff,
            0x0000ff,
            0x8000ff,
            0xff00ff,
            0xff0080,
    };
    public final EditTouchListener touchListener = new EditTouchListener(this);

    // True when the point lies inside the wheel's circle.
    public final boolean isInsideWheel(float x, float y) {
        // Compares squared distances, so no square root is needed; with radius 100, (100, 100)
        // gives 0 < 10000 and is inside, while (200, 100) gives exactly 10000 and counts as
        // outside.
        double dx2 = Math.pow(x - radius, 2.0);
        return !(Math.pow(y - radius, 2.0) + dx2 >= Math.pow(radius, 2.0));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each text flips one of the three enable flags; its selected look comes from the
        // observers at the end of bindSlots, not from here.
        getBinding().text2.setOnClickListener(v -> toggle(getViewModel().isWhiteEnabled));
        getBinding().text3.setOnClickListener(v -> toggle(getViewModel().isAmberEnabled));
        getBinding().text4.setOnClickListener(v -> toggle(getViewModel().isColorEnabled));

        getBinding().image1.setOnTouchListener(touchListener);
        getBinding().image1.addOnLayoutChangeListener(new CenterOffsetLayoutListener(this));
        getViewModel().isEditing.observe(getViewLifecycleOwner(), new ChangeObserver(this, 22));
        getBinding().button2.setOnClickListener(new ViewClickDispatcher(this, 14));
        getBinding().button3.setOnClickListener(new ActionClickListener(this, 15));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        bindSlots();
    }

    /** Turns a mode slot on or off (its toggle shows selected while on). */
    public final void toggle(androidx.lifecycle.MutableLiveData<Boolean> enabled) {
        // A null value counts as off, so the first tap on an unset flag turns it on.
        enabled.setValue(!Boolean.TRUE.equals(enabled.getValue()));
    }

    /**
     * The three mode slots: each slot's button picks the slot the effects, the speed and
     * brightness bars and the colour wheel then set; the effect buttons offer the rock light's
     * first sixteen modes.
     */
    public final void bindSlots() {
        final ZalveVioEditViewModel model = getViewModel();
        final FragmentZalveVioEditFunctionBinding binding = getBinding();
        final View[] slots = {binding.button4, binding.button5, binding.button6};
        for (int i = 0; i < slots.length; i++) {
            // Button i maps to the i-th SelectMode constant, so the three buttons must stay in the
            // enum's declaration order.
            final ZalveVioEditViewModel.SelectMode mode = ZalveVioEditViewModel.SelectMode.values()[i];
            slots[i].setOnClickListener(v -> model.setSelectMode(mode));
        }
        final android.widget.Button[] effects = {binding.button10, binding.button11, binding.button12, binding.button13,
                binding.button14, binding.button15, binding.button16, binding.button17, binding.button18, binding.button19,
                binding.button20, binding.button21, binding.button22, binding.button23, binding.button24, binding.button25};
        // Effects are taken in the key set's iteration order; if it yields fewer than sixteen
        // keys, next() throws NoSuchElementException while binding.
        java.util.Iterator<lighting.LightMode> modes = app.device.DeviceSettings.modeCodes.keySet().iterator();
        for (android.widget.Button button : effects) {
            final lighting.LightMode effect = modes.next();
            // The label doubles as the effect's identity: show marks a button selected when this
            // text equals String.valueOf of the slot's effect.
            button.setText(effect.name());
            button.setOnClickListener(v -> model.setEffectIfChanged(effect));
        }
        // Each bar change is written to whichever slot is selected at that moment, so switching
        // slots redirects the bars without rebinding.
        app.databinding.LineSeekBarBindingAdapters.bindListener(binding.seekBar1, null, null, null,
                () -> model.selectedColor.getValue().level.setValue(binding.seekBar1.getProgress()));
        app.databinding.LineSeekBarBindingAdapters.bindListener(binding.seekBar2, null, null, null,
                () -> model.selectedColor.getValue().brightness.setValue(binding.seekBar2.getProgress()));
        // the chosen slot, its effect and its bars follow the slots' values (also once they are loaded)
        final Runnable show = () -> {
            ZalveVioEditViewModel.ColorSettings slot = model.selectedColor.getValue();
            for (int i = 0; i < slots.length; i++) {
                // Slots are matched by reference, so selectedColor must hold one of the list's own
                // ColorSettings objects.
                slots[i].setSelected(model.colorItems.getValue().get(i) == slot);
            }
            for (android.widget.Button button : effects) {
                button.setSelected(button.getText().toString().equals(String.valueOf(slot.effect.getValue())));
            }
            app.databinding.LineSeekBarBindingAdapters.bindProgress(binding.seekBar1, slot.level.getValue());
            app.databinding.LineSeekBarBindingAdapters.bindProgress(binding.seekBar2, slot.brightness.getValue());
        };
        // LiveData replays its current value when the view starts, so show runs once on start and
        // again on each later change.
        model.selectedColor.observe(getViewLifecycleOwner(), slot -> show.run());
        // Observers attach to the slot objects in the list at bind time.
        for (ZalveVioEditViewModel.ColorSettings slot : model.colorItems.getValue()) {
            slot.effect.observe(getViewLifecycleOwner(), value -> show.run());
            slot.level.observe(getViewLifecycleOwner(), value -> show.run());
            slot.brightness.observe(getViewLifecycleOwner(), value -> show.run());
        }
        // Observing the flags here keeps each text's selected state right whatever code sets the
        // flag.
        model.isWhiteEnabled.observe(getViewLifecycleOwner(), on -> binding.text2.setSelected(Boolean.TRUE.equals(on)));
        model.isAmberEnabled.observe(getViewLifecycleOwner(), on -> binding.text3.setSelected(Boolean.TRUE.equals(on)));
        model.isColorEnabled.observe(getViewLifecycleOwner(), on -> binding.text4.setSelected(Boolean.TRUE.equals(on)));
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // The factory reads this fragment's navigation arguments to build the view model.
        return new ZalveVioEditViewModel.Factory(this);
    }

    // Index 48 is white; otherwise index >> 2 picks a wheel color and index & 3 lightens it.
    public final int getColorForIndex(int index) {
        int r, g, b;
        // 48 returns opaque white before the array lookup, since 48 >> 2 = 12 is past the
        // twelve-entry wheel; any other index above 47 throws ArrayIndexOutOfBoundsException.
        if (index == 0b110000) {
            return 0xffffffff;
        }
        int color = colorWheel[index >> 2];
        int level = index & 3;
        if (level == 0) {
            // Level 0 is the full wheel colour with opaque alpha.
            return 0xff000000 | color;
        }
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            // rgb[0] takes the low byte, rgb[1] the middle and rgb[2] the high byte; they are
            // shifted back to the same positions below, so each channel keeps its place.
            rgb[i] = (colorWheel[index >> 2] >> (i * 8)) & 0xff;
        }
        for (int j = 2; j >= 0; j--) {
            // Only 0x80 and 0x00 channels are lightened and 0xff stays; index 5 picks 0xff8000 at
            // level 1, so 0x80 becomes 160 (0xa0), 0x00 becomes 64 (0x40) and the result is
            // 0xffffa040.
            if (rgb[j] == 128) {
                rgb[j] = 128 + (level << 5);
            } else if (rgb[j] == 0) {
                rgb[j] = level << 6;
            }
        }
        b = rgb[2] << 16;
        g = rgb[1] << 8;
        r = rgb[0];
        return 0xff000000 | r | b | g;
    }

    // Maps a point on the wheel to a color index; points in the center disc give 48 (white).
    public final int getIndexFromPosition(float x, float y) {
        // Distance from the centre decides between the white centre disc and the four rings.
        double magnitude =  Math.sqrt(Math.pow(x - radius, 2) + Math.pow(y - radius, 2));
        double angle;
        double hypotenuse = Math.sqrt(Math.pow(x - radius, 2) + Math.pow(radius - y, 2));
        // Angle in degrees counter-clockwise from the positive x-axis with screen y flipped: upper
        // right gives 0 to 90, lower right 270 to 360, and the left half 90 to 270 via 180 minus
        // the arcsine. At the exact centre the hypotenuse is 0 and the angle is NaN, but the
        // magnitude check sends that point to white anyway.
        if (x - radius > 0 && radius - y >= 0) {
            angle = Math.toDegrees(Math.asin((radius - y) / hypotenuse));
        } else if (x - radius > 0 && radius - y < 0) {
            angle = Math.toDegrees(2 * Math.PI + Math.asin((radius - y) / hypotenuse));
        } else {
            angle = Math.toDegrees(Math.PI - Math.asin((radius - y) / hypotenuse));
        }

        int wheelIndex;
        // The centre disc's radius is 68/225 of the wheel radius; with radius 225 it is 68,
        // leaving four rings 39.25 wide.
        double scale1 = radius * 68d / 225d;

        if (magnitude > scale1) {
            // For points inside the wheel the innermost ring gives 1 and the outermost gives 4.
            int levelIndex = (int) ((magnitude - scale1) / ((radius - scale1) / 4)) + 1;
            int colorIndex = (int) ((float) angle / 30);
            if (colorIndex >= 0 && colorIndex < 11) {
                // Sector c lands on wheel entry c + 1 and ring r on level 4 - r; with radius 225,
                // a point 100 from the centre at 45 degrees is ring 1 in sector 1, giving 1 * 4 +
                // 8 - 1 = 11, which getColorForIndex reads as entry 2 at level 3.
                wheelIndex = colorIndex * 4 + 8 - levelIndex;
            } else {
                // The last sector, 330 to 360 degrees, wraps to wheel entry 0, indices 0 to 3.
                wheelIndex = 4 - levelIndex;
            }
        } else
            wheelIndex = 0b110000;
        return wheelIndex;
    }

}
