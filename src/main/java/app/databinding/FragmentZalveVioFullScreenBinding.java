/*
 * Abstract binding for a full-screen layout holding a WCVideoView, two ZalveVioGroupButton views
 * and assorted icons, labels and layouts, fifteen non-null view fields in all, plus a nullable
 * ZalveVioViewModel; inflate builds it from the fragment_rock_light_full_screen layout.
 */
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

public abstract class FragmentZalveVioFullScreenBinding extends ViewDataBinding {
  @Nullable
  public ZalveVioViewModel viewModel;

  @NonNull
  public final AppCompatImageView eventIcon;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout captureButton;

  @NonNull
  public final AppCompatImageView captureIcon;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final WCVideoView cameraView;

  @NonNull
  public final ZalveVioGroupButton buttonLower;

  @NonNull
  public final ZalveVioGroupButton buttonUpper;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout groupPanel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout groupToggle;

  /**
   * Parameters are positional and their names differ from the fields they fill: imageView1 becomes
   * eventIcon, layoutTop captureButton, imageView2 to imageView6 the capture, close, mode, gallery
   * and settings views, groupButton1 and 2 buttonLower and buttonUpper, textView1 and 2
   * errorMessageText and statusLabel, and layoutBottom and layoutRight groupPanel and groupToggle.
   * Swapping two arguments of the same type compiles but binds the wrong view.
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
    // Passes 10 where the simpler bindings here pass 0 or 1.
    super(10, _root, _bindingComponent);
    this.eventIcon = imageView1;
    this.connectButton = button;
    this.captureButton = layoutTop;
    this.captureIcon = imageView2;
    this.closeButton = imageView3;
    this.modeButton = imageView4;
    this.galleryButton = imageView5;
    this.settingsButton = imageView6;
    this.cameraView = cameraView;
    this.buttonLower = groupButton1;
    this.buttonUpper = groupButton2;
    this.errorMessageText = textView1;
    this.statusLabel = textView2;
    this.groupPanel = layoutBottom;
    this.groupToggle = layoutRight;
  }

  @NonNull
  public static FragmentZalveVioFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    // The layout name does not follow the class name; the cast throws ClassCastException if that
    // layout's binding is not a subclass of this type.
    return (FragmentZalveVioFullScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_full_screen, root, attachToRoot, null);
  }
}
