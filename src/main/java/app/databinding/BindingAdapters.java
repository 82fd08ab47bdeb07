/*
 * Static view setters called from generated bindings, such as setSelected for the label states.
 * They cover a constraint bias setter, visibility and state toggles, and an image setter that
 * chooses how to load by the runtime type of its source. The class holds no fields, so each call
 * acts only on the view it is given.
 */
package app.databinding;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

public final class BindingAdapters {
  /**
   * Acts only on views laid out by a ConstraintLayout; a null bias and any other kind of params
   * are ignored. Params are reapplied only on a real change, so bias 0.5 over an existing 0.5
   * skips setLayoutParams and the relayout it requests.
   */
  public static void setLayoutBias(View view, Float bias) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ConstraintLayout.LayoutParams) {
      ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
      boolean changed = false;
      if (bias != null && constraintParams.horizontalBias != bias.floatValue()) {
        changed = true;
        constraintParams.horizontalBias = bias;
      }
      if (changed) {
        view.setLayoutParams(constraintParams);
      }
    }
  }

  /** app:visible: shown, or gone. */
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** app:visibleOrInvisible: shown, or invisible but still taking its space. */
  public static void setVisibleOrInvisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /** app:hidden: gone while hidden. */
  public static void setHidden(View view, boolean hidden) {
    view.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }

  /** app:selected */
  public static void setSelected(View view, boolean selected) {
    view.setSelected(selected);
  }

  /** app:enabled */
  public static void setEnabled(View view, boolean enabled) {
    view.setEnabled(enabled);
  }

  /** app:activated */
  public static void setActivated(View view, boolean activated) {
    view.setActivated(activated);
  }

  /** app:clickable */
  public static void setClickable(View view, boolean clickable) {
    view.setClickable(clickable);
  }

  /**
   * app:image with app:placeholder. The source is a Drawable, a drawable resource id, a file (path
   * or File) or a Uri; the placeholder (a Drawable or a colour) shows when there is none or it
   * cannot be read.
   */
  public static void setImage(ImageView view, Object source, Object placeholder) {
    // Any other placeholder type leaves fallback null, so the failure paths below clear the image
    // instead of showing one.
    Drawable fallback = null;
    if (placeholder instanceof Drawable) {
      fallback = (Drawable) placeholder;
    } else if (placeholder instanceof Integer) {
      fallback = new ColorDrawable((Integer) placeholder);
    }
    if (source instanceof Drawable) {
      view.setImageDrawable((Drawable) source);
    } else if (source instanceof Integer && (Integer) source != 0) {
      view.setImageResource((Integer) source);
    } else if (source instanceof Uri) {
      view.setImageURI((Uri) source);
      // A Uri that cannot be opened leaves the view with no drawable, which this check catches.
      if (view.getDrawable() == null) {
        view.setImageDrawable(fallback);
      }
    } else if (source instanceof String || source instanceof File) {
      String path = source instanceof File ? ((File) source).getAbsolutePath() : (String) source;
      // Decodes the full-size file on the calling thread; a missing or undecodable file gives null
      // and the placeholder is shown.
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      if (bitmap != null) {
        view.setImageBitmap(bitmap);
      } else {
        view.setImageDrawable(fallback);
      }
    } else {
      view.setImageDrawable(fallback);
    }
  }
}
