/*
 * Abstract binding for the button-number menu: five buttons as fixed non-null fields and a
 * nullable MenuButtonNumberViewModel that the implementation reads to mark the selected layout;
 * inflate builds it from the fragment_menu_button_number layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

public abstract class FragmentMenuButtonNumberBinding extends ViewDataBinding {
  /**
   * Null until the implementation's setVariable stores it; every read there checks for null first.
   */
  @Nullable
  public MenuButtonNumberViewModel viewModel;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  public FragmentMenuButtonNumberBinding(Object _bindingComponent, View _root,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5) {
    // Passes 1, as the add-device binding does, whose implementation also observes one LiveData at
    // local field 0.
    super(1, _root, _bindingComponent);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
  }

  @NonNull
  public static FragmentMenuButtonNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    return (FragmentMenuButtonNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_button_number, root, attachToRoot, null);
  }
}
