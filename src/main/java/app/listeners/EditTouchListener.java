/*
 * Turns touches on the color wheel into a selected color. On release, and on each drag step inside
 * the wheel, the touch point is mapped to a wheel index, stored on the fragment, turned into a
 * color int and written as an RgbColor into the view model's selected color settings. The
 * fragment's lastTouchX and lastTouchY are shared state that only drag events read and update.
 * Every event is consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import lighting.RgbColor;

import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;

import java.util.Objects;

public final class EditTouchListener implements View.OnTouchListener {
    public final ZalveVioEditFunctionFragment fragment;

    public EditTouchListener(ZalveVioEditFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ZalveVioEditFunctionFragment zalveVioEditFunctionFragment2 = fragment;

      float motionX = event.getX();
      float motionY = event.getY();
        int onTouchEvent = event.getAction();

        // Action 2 is ACTION_MOVE and is handled below. Here 0 (down) and 1 (up) are handled, and
        // any other action, such as cancel, is consumed with no effect.
        if (onTouchEvent != 2) {

          if (onTouchEvent == 0) {
            // Stops parent views from intercepting the gesture, so a scrolling container cannot
            // take over a drag on the wheel.
            v.getParent().requestDisallowInterceptTouchEvent(true);

          } else if (onTouchEvent == 1) {
            if (zalveVioEditFunctionFragment2.isInsideWheel(motionX, motionY)) {
                int colorIndex = zalveVioEditFunctionFragment2.getIndexFromPosition(motionX, motionY);
                zalveVioEditFunctionFragment2.index = colorIndex;
            int colorForIndex = zalveVioEditFunctionFragment2.getColorForIndex(colorIndex);

                ZalveVioEditViewModel viewModel2 = zalveVioEditFunctionFragment2.getViewModel2();
                ZalveVioEditViewModel.ColorSettings value = viewModel2.selectedColor.getValue();
                // Throws NullPointerException if no color settings are selected yet.
                Objects.requireNonNull(value);
                RgbColor rgbColor = RgbColor.fromColorInt(colorForIndex);
                value.color.setValue(rgbColor);
              }
              // Runs on every release, inside the wheel or not, so click handling and
              // accessibility still see the tap.
              v.performClick();

          }

          return true;
        }

        if (zalveVioEditFunctionFragment2.isInsideWheel(motionX, motionY))
        {
            // Example: with last point (100, 100), a move to (103, 104) is ignored, while (106,
            // 100) passes because x moved 6 and becomes the new last point.
            float diffY = zalveVioEditFunctionFragment2.lastTouchY;
            float diffX = zalveVioEditFunctionFragment2.lastTouchX;
            // ignore moves of less than 5 pixels on both axes
            if (Math.abs(diffX - motionX) < 5.0f && Math.abs(diffY - motionY) < 5.0f) {
              return true;
            }

            zalveVioEditFunctionFragment2.lastTouchX = motionX;
            zalveVioEditFunctionFragment2.lastTouchY = motionY;

            int indexFromPosition = zalveVioEditFunctionFragment2.getIndexFromPosition(motionX, motionY);
            zalveVioEditFunctionFragment2.index = indexFromPosition;
            int colorForIndex = zalveVioEditFunctionFragment2.getColorForIndex(indexFromPosition);
            ZalveVioEditViewModel viewModel2 = zalveVioEditFunctionFragment2.getViewModel2();
            ZalveVioEditViewModel.ColorSettings value = viewModel2.selectedColor.getValue();
            Objects.requireNonNull(value);
            RgbColor rgbColor = RgbColor.fromColorInt(colorForIndex);
            value.color.setValue(rgbColor);
        }
    return true;
    }
}
