package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.widget.ZalveVioGroupButton;

/**
 * Base binding for the full-screen rock light view. It holds fifteen non-null views and a view
 * model that stays null until assigned.
 */
public abstract class FragmentZalveVioFullScreenBinding extends ViewDataBinding {
  @Nullable
  public ZalveVioViewModel viewModel;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final Button button;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final WCVideoView cameraView;

  @NonNull
  public final ZalveVioGroupButton groupButton1;

  @NonNull
  public final ZalveVioGroupButton groupButton2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRight;

  /**
   * Arguments follow the field order above. Image views, layouts, group buttons and text views
   * each repeat a type, so a swapped pair still compiles but wires the wrong view.
   */
  public FragmentZalveVioFullScreenBinding(Object _bindingComponent, View _root,
      @NonNull AppCompatImageView imageView1, @NonNull Button button,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutTop,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull WCVideoView cameraView,
      @NonNull ZalveVioGroupButton groupButton1, @NonNull ZalveVioGroupButton groupButton2,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutBottom,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutRight) {
    // Ten observable local fields are reserved for the implementation to register.
    super(10, _root, _bindingComponent);
    this.imageView1 = imageView1;
    this.button = button;
    this.layoutTop = layoutTop;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.cameraView = cameraView;
    this.groupButton1 = groupButton1;
    this.groupButton2 = groupButton2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.layoutBottom = layoutBottom;
    this.layoutRight = layoutRight;
  }

  @NonNull
  public static FragmentZalveVioFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    return (FragmentZalveVioFullScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_full_screen, root, attachToRoot, null);
  }
}
