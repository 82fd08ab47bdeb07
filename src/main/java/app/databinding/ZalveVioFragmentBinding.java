/*
 * Abstract binding for the fragment_rock_light layout, exposing seventeen views as final fields:
 * an overlay, six ZalveVioGroupButton options, a check box, two constraint layouts, an icon, four
 * text views and two ViewPager2 pagers, plus an assignable ZalveVioViewModel2. The constructor
 * only stores each view argument in the field of the same name and does nothing else: it neither
 * tags views nor requests a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.widget.ZalveVioGroupButton;

public abstract class ZalveVioFragmentBinding extends ViewDataBinding {
    public final View overlay;
    public final ZalveVioGroupButton optionOne;
    public final ZalveVioGroupButton optionTwo;
    public final ZalveVioGroupButton optionThree;
    public final ZalveVioGroupButton optionFour;
    public final ZalveVioGroupButton optionFive;
    public final ZalveVioGroupButton optionSix;
    public final CheckBox enabledCheck;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView actionText;
    public final ViewPager2 pager;
    public final ViewPager2 bannerPager;
    /**
     * Public and not set by the constructor, so it is null until a caller assigns it.
     */
    public ZalveVioViewModel2 mViewModel;
    /**
     * Argument order matters: pager and bannerPager share a type, as do the six options and the
     * four text views, so swapping two of them still compiles yet stores the wrong view in each
     * field.
     */
    public ZalveVioFragmentBinding(Object _bindingComponent, View _root, View overlay, ZalveVioGroupButton optionOne, ZalveVioGroupButton optionTwo, ZalveVioGroupButton optionThree, ZalveVioGroupButton optionFour, ZalveVioGroupButton optionFive, ZalveVioGroupButton optionSix, CheckBox enabledCheck, ConstraintLayout contentLayout, ConstraintLayout footerLayout, AppCompatImageView iconView, TextView titleText, TextView subtitleText, TextView descriptionText, TextView actionText, ViewPager2 pager, ViewPager2 bannerPager) {
        super(10, _root, _bindingComponent);
        this.overlay = overlay;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.enabledCheck = enabledCheck;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.pager = pager;
        this.bannerPager = bannerPager;
    }

    /**
     * parent supplies the layout params, and when attached is true the new root is also added to
     * it. The cast throws ClassCastException if the binding made for this layout is not a
     * ZalveVioFragmentBinding.
     */
    public static ZalveVioFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attached) {
        // The layout id is fragment_rock_light, so the layout's file name differs from this
        // class's name; no binding component is given.
        return (ZalveVioFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light,
                parent, attached, null);
    }
}
