/*
 * Binding base for the full-screen head-light layout. It holds the confirm button, the root
 * ConstraintLayout, five light icons (left, right, top, bottom and centre), a WCVideoView, title
 * and status texts, and a HeadLightViewModel slot. Views arrive through the constructor and are
 * kept as final fields. inflate builds an instance by passing the head-light layout id to
 * ViewDataBinding.B.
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

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

public abstract class FragmentHeadLightFullScreenBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final AppCompatImageView lightIconBottom;
    public final AppCompatImageView lightIconCenter;
    public final AppCompatImageView lightIconLeft;
    public final AppCompatImageView lightIconRight;
    public final AppCompatImageView lightIconTop;
    /**
     * Neither final nor set in the constructor, so it stays null until it is assigned from
     * outside.
     */
    public HeadLightViewModel headLightViewModel;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final TextView titleText;
    public final WCVideoView videoView;

    /**
     * The parameter order differs from the field declaration order, so callers must pass views in
     * this order: button, root, the left, right, top, bottom and centre icons, video, title,
     * status.
     */
    public FragmentHeadLightFullScreenBinding(Object obj, View view, Button confirmButton, ConstraintLayout rootLayout, AppCompatImageView lightIconLeft, AppCompatImageView lightIconRight, AppCompatImageView lightIconTop, AppCompatImageView lightIconBottom, AppCompatImageView lightIconCenter, WCVideoView videoView, TextView titleText, TextView statusText) {
        super(9, view, obj);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.lightIconLeft = lightIconLeft;
        this.lightIconRight = lightIconRight;
        this.lightIconTop = lightIconTop;
        this.lightIconBottom = lightIconBottom;
        this.lightIconCenter = lightIconCenter;
        this.videoView = videoView;
        this.titleText = titleText;
        this.statusText = statusText;
    }

    public static FragmentHeadLightFullScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentHeadLightFullScreenBinding) ViewDataBinding.B(layoutInflater, R.layout.fragment_head_light_full_screen, viewGroup, attachToParent, null);
    }
}
