/*
 * Picks a colour from a round wheel image by turning a touch point into a cell index and the index
 * into an opaque ARGB colour. The wheel is a white centre circle surrounded by four rings of
 * twelve 30-degree sectors. Coordinates are measured from the image's top-left corner, with the
 * centre at (radius, radius). isInsideCircle screens touches, getIndexAt maps a point to an index,
 * and getColorForIndex maps an index to a colour, where index 48 is the centre. With radius 0,
 * isInsideCircle rejects every point.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.databinding.FragmentZalveVioColorBinding;

import app.zalvevio.LayoutChangeListener;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class ZalveVioColorFragment extends DataBindingFragment<ModeViewModel, FragmentZalveVioColorBinding> {

    public static final int requestCode;

    public float touchX = 0;
    public float touchY = 0;

    public int radius;
    /**
     * Starts at 48, the index that getColorForIndex maps to white.
     */
    public int selectedIndex = 3 * 16;

    /**
     * Twelve RGB hues without alpha, one per sector, each channel 0, 128 or 255. getColorForIndex
     * only lightens channels that are 0 or 128.
     */
    public final int[] colorWheel = {
        255 << 16 | 0 << 8 | 0,
        255 << 16 | 128 << 8 | 0,
        255 << 16 | 255 << 8 | 0,
        128 << 16 | 255 << 8 | 0,
        0 << 16 | 255 << 8 | 0,
        0 << 16 | 255 << 8 | 128,
        0 << 16 | 255 << 8 | 255,
        0 << 16 | 128 << 8 | 255,
        0 << 16 | 0 << 8 | 255,
        128 << 16 | 0 << 8 | 255,
        255 << 16 | 0 << 8 | 255,
        255 << 16 | 0 << 8 | 128
    };

    public final o6.k_2 touchListener = new o6.k_2(this, 2);

    static {
        requestCode = 0;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().primaryButton.setOnClickListener(new l3.b_2(this, 10));

        getBinding().secondaryButton.setOnClickListener(new app.ui.click2.ClickDispatcher(9, this));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new l3.i_2(this, 18));

        getBinding().firstImage.setOnTouchListener(touchListener);
        getBinding().firstImage.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));

        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new l9.d_2(this, 24));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ModeViewModel.Factory(this);
    }

    public final boolean isInsideCircle(float x, float y) {
        // The test is strict, so a point exactly on the rim is outside. Example with radius 100:
        // point (100, 0) gives 0 + 100² >= 100², so the result is false.
        return !(Math.pow(y - radius, 2) + Math.pow(x - radius, 2) >= Math.pow(radius, 2));
    }

    public final int getIndexAt(float x, float y) {
        // Distance from the wheel centre at (radius, radius).
        double distance = Math.sqrt(Math.pow(y - radius, 2) + Math.pow(x - radius, 2));
        float angleDegrees = (float) angle(x, y);

        // The white centre circle covers 68/225 of the radius; with radius 225 it ends 68 pixels
        // from the centre.
        double innerRadius = radius * 68.0 / 225.0;

        int index;

        if (distance > innerRadius) {
            // Four rings between the inner circle and the edge, twelve sectors of 30 degrees
            int ring = (int) ((distance - innerRadius) / ((radius - innerRadius) / 4.0)) + 1;

            int sectorIndex = (int) (angleDegrees / 30.0f);

            // Sectors 0 to 10 give sector*4 + 8 - ring, so the hue position is sector + 1. Sector
            // 11 (330 to 360 degrees) wraps to position 0 with 4 - ring. Example: sector 0, ring 3
            // gives 5, which is position 1 at level 1. The outermost ring always gets level 0, the
            // pure hue.
            if (sectorIndex >= 0 && sectorIndex < 11) {
                index = sectorIndex * 4 + 8 - ring;
            } else {
                index = 4 - ring;
            }
        } else {
            // Points in the centre circle map to 48, even at the exact centre where the angle
            // would be NaN.
            index = 3 * 16;
        }

        return index;
    }

    /**
     * Returns degrees in [0, 360), counter-clockwise from the right with screen y flipped so that
     * up is positive. Example radius 100, point (100, 0): adjustedX is 0 and adjustedY is 100,
     * which reaches the last branch, giving 180 - 90 = 90.
     */
    private double angle(float x, float y) {
        float adjustedX = x - radius;
        float adjustedY = radius - y;

        double angleDegrees;

        // asin alone covers only -90 to 90 degrees. The upper-right quadrant uses it directly, the
        // lower-right adds 360, and the left half (including adjustedX == 0) uses 180 minus it.
        if (adjustedX > 0 && adjustedY >= 0) {
            angleDegrees = Math.toDegrees(Math.asin(adjustedY / Math.sqrt(Math.pow(adjustedX, 2) + Math.pow(adjustedY, 2))));
        } else if (adjustedX > 0 && adjustedY < 0) {
            angleDegrees = Math.toDegrees(2 * Math.PI +
                    Math.asin(adjustedY / Math.sqrt(Math.pow(adjustedX, 2) + Math.pow(adjustedY, 2))));
        } else {
            angleDegrees = Math.toDegrees(Math.PI -
                    Math.asin(adjustedY / Math.sqrt(Math.pow(adjustedX, 2) + Math.pow(adjustedY, 2))));
        }

        return angleDegrees;
    }

    public final int getColorForIndex(int index) {
        // The centre of the wheel is white
        if (index == 3 * 16) {
            return Color.WHITE;
        }

        // The upper bits select the hue position and the low two bits the lightening level from 0
        // to 3. Example: index 21 gives position 5 and level 1.
        int position = index >> 2;
        int intensityLevel = index & 3;

        int rgbColor = colorWheel[position];
        if (intensityLevel == 0) {
            return 0xff << 24 | rgbColor;
        }

        int[] colorComponents = { 0, 0, 0 };

        for (int i = 0; i < colorComponents.length; ++i) {
            // Channels are stored low byte first: [0] blue, [1] green, [2] red.
            colorComponents[i] = (colorWheel[position] >> (i * 8)) & 0xff;
        }

        // Channels at 0xFF stay as they are, a 0x80 channel becomes 0x80 + level*32, and a 0
        // channel becomes level*64. Example: level 1 on 0xFF8000 keeps red 255 and gives green 160
        // and blue 64, so the result is 0xFFFFA040.
        for (int i = colorComponents.length - 1; i >= 0; --i) {
            int component = colorComponents[i];

            if (component == 0x80) {
                colorComponents[i] = 0x80 + (intensityLevel << 5);
            } else if (component == 0) {
                colorComponents[i] = intensityLevel << 6;
            }
        }

        // Reassembles red, green and blue with full alpha.
        return 0xff << 24 | colorComponents[2] << 16 | colorComponents[1] << 8 | colorComponents[0];
    }
}
