/*
 * Abstract binding for the music selection screen: two buttons and a recycler view as fixed
 * non-null fields, with no variables; inflate builds it from the fragment_select_music layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public abstract class FragmentSelectMusicBinding extends ViewDataBinding {
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSelectMusicBinding(Object _bindingComponent, View _root,
      @NonNull Button button1, @NonNull Button button2, @NonNull RecyclerView recyclerView) {
    // Passes 0, as the other bindings here with nothing observed do.
    super(0, _root, _bindingComponent);
    this.button1 = button1;
    this.button2 = button2;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    // The cast throws ClassCastException if the layout's binding is not a subclass of this type.
    return (FragmentSelectMusicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_music, root, attachToRoot, null);
  }
}
