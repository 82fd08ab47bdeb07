/*
 * Abstract data-binding base for the home setting layout. A generated subclass passes the scroll
 * view and four text views into the constructor, which stores them in public final fields. inflate
 * builds the fragment_home_setting layout through inflateInternal with a null component and casts
 * the result to this type. mViewModel holds a HomeActionsViewModel, but nothing in this class
 * assigns or reads it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.devicesetup.HomeActionsViewModel;

import com.zennolia.projectx.R;

public abstract class FragmentHomeSettingBinding extends ViewDataBinding {
  public HomeActionsViewModel mViewModel;

  public FragmentHomeSettingBinding(Object _bindingComponent, View _root,
      final NestedScrollView NestedScrollView, final TextView titleText,
      final TextView subtitleText, final TextView valueText, final TextView actionText) {
    super(1, _root, _bindingComponent);
    // The parameter named NestedScrollView hides the class name inside this constructor. It is
    // stored in the scrollView field.
    this.scrollView = NestedScrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView actionText;

  public static FragmentHomeSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // ensures DataBindingUtil is initialized
    return (FragmentHomeSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home_setting, root, attachToRoot, null);
  }
}
