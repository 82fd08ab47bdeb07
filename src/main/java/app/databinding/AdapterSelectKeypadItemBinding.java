/*
 * Abstract binding for the keypad selection list item: it holds one image view plus two nullable
 * variables, a broadcast item and its view holder, and inflate builds it from the
 * adapter_select_keypad_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;

public abstract class AdapterSelectKeypadItemBinding extends ViewDataBinding {
  @Nullable
  public BroadcastListAdapter.BroadcastViewHolder listenerTwo;

  /**
   * Public and assigned by nothing here, so it stays null until a caller sets it.
   */
  @Nullable
  public BroadcastListAdapter.BroadcastItem listenerOne;

  @NonNull
  public final AppCompatImageView imageView;

  public AdapterSelectKeypadItemBinding(Object _bindingComponent, View _root,
      @NonNull AppCompatImageView imageView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
  }

  @NonNull
  public static AdapterSelectKeypadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    // The cast throws ClassCastException if the inflated layout is not bound to a subclass of this
    // type.
    return (AdapterSelectKeypadItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_keypad_item, root, attachToRoot, null);
  }
}
