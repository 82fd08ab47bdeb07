package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BindingAdapters {
  /**
   * Only views inside a ConstraintLayout are affected. A null bias leaves the params as they are.
   */
  public static void setLayoutBias(View view, Float bias) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ConstraintLayout.a_2) {
      ConstraintLayout.a_2 constraintParams = (ConstraintLayout.a_2) layoutParams;
      boolean changed = false;
      // The exact float compare means setLayoutParams, and the relayout it requests, run only when
      // the value really changes.
      if (bias != null && constraintParams.F != bias.floatValue()) {
        changed = true;
        constraintParams.F = bias;
      }
      if (changed) {
        view.setLayoutParams(constraintParams);
      }
    }
  }
}
