/*
 * Holds the views of the head-light fragment layout as final fields, so callers reach them without
 * lookups, and keeps a viewModel field for the layout's expressions. inflate builds the binding by
 * passing the layout resource to ViewDataBinding.inflateInternal. The concrete subclass then hands
 * its looked-up views to the constructor, which only stores them. No setter is declared here, so
 * viewModel is written directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

public abstract class HeadLightFragmentBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final WCVideoView videoView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;
    /**
     * Not final and not set by the constructor, so it stays null until assigned, and any
     * expression that reads it must cope with null.
     */
    public HeadLightViewModel2 viewModel;
    /** Also known by the name the implementation uses for this view. */
    public final TextView captionText;
    public HeadLightFragmentBinding(Object _bindingComponent, View _root, Button confirmButton,
                ConstraintLayout containerLayout, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
                ConstraintLayout thirdLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
                AppCompatImageView thirdIcon, WCVideoView videoView, TextView titleText, TextView subtitleText,
                TextView valueText, TextView footerText) {
        super(10, _root, _bindingComponent);
        // captionText and footerText are given the same TextView, so text or visibility set
        // through either name lands on one view. Changing one of these assignments without the
        // other splits them.
        this.captionText = footerText;
        this.confirmButton = confirmButton;
        this.containerLayout = containerLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.videoView = videoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public static HeadLightFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The null argument means no binding component is used for this inflation. With
        // attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return (HeadLightFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_head_light, root, attachToRoot,
                null);
    }
}
