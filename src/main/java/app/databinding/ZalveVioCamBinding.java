/*
 * Abstract binding for the fragment_rock_light_cam layout. It exposes a button, six
 * ConstraintLayouts, three image views, a NestedScrollView, a WCVideoView, three text views and a
 * CameraViewModel field. The constructor stores each of the fifteen views it receives. Thirteen of
 * them land in two fields each, one generic (layoutN, imageViewN, scrollView, textViewN) and one
 * descriptive, while the button and the video view get one field each. inflate creates the
 * concrete instance from the layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;

public abstract class ZalveVioCamBinding extends ViewDataBinding {

    public final Button selectButton;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final ConstraintLayout layout5;
    public final ConstraintLayout layout6;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final NestedScrollView scrollView;
    public final WCVideoView cameraView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    /**
     * viewModel is the only non-final field; it starts null and nothing here assigns it.
     */
    public CameraViewModel viewModel;
    /** Also known by the name the implementation uses for this view. */
    public final ConstraintLayout connectButton;
    public final ConstraintLayout wifiBadge;
    public final ConstraintLayout videoModeButton;
    public final ConstraintLayout photoModeButton;
    public final ConstraintLayout galleryButton;
    public final ConstraintLayout captureButton;
    public final AppCompatImageView captureIcon;
    public final AppCompatImageView backButton;
    public final AppCompatImageView eventIcon;
    public final NestedScrollView photoLabel;
    public final TextView captureLabel;
    public final TextView titleText;
    public final TextView statusLabel;

    /**
     * The views pair up by position. constraintLayout is both connectButton and layout1,
     * constraintLayout2 is wifiBadge and layout2, and so on up to constraintLayout6 as
     * captureButton and layout6. The three image views become captureIcon, backButton and
     * eventIcon, the scroll view becomes photoLabel, and the text views become captureLabel,
     * titleText and statusLabel. Each pair names one view object, so a change made through either
     * field shows through the other.
     */
    public ZalveVioCamBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, NestedScrollView nestedScrollView, WCVideoView wCVideoView, TextView textView, TextView textView2, TextView textView3) {
        super(9, view, obj);
        this.connectButton = constraintLayout;
        this.wifiBadge = constraintLayout2;
        this.videoModeButton = constraintLayout3;
        this.photoModeButton = constraintLayout4;
        this.galleryButton = constraintLayout5;
        this.captureButton = constraintLayout6;
        this.captureIcon = appCompatImageView;
        this.backButton = appCompatImageView2;
        this.eventIcon = appCompatImageView3;
        this.photoLabel = nestedScrollView;
        this.captureLabel = textView;
        this.titleText = textView2;
        this.statusLabel = textView3;
        this.selectButton = button;
        this.layout1 = constraintLayout;
        this.layout2 = constraintLayout2;
        this.layout3 = constraintLayout3;
        this.layout4 = constraintLayout4;
        this.layout5 = constraintLayout5;
        this.layout6 = constraintLayout6;
        this.imageView1 = appCompatImageView;
        this.imageView2 = appCompatImageView2;
        this.imageView3 = appCompatImageView3;
        this.scrollView = nestedScrollView;
        this.cameraView = wCVideoView;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public static ZalveVioCamBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Reading the mapper makes sure the binding mapper is initialised before inflating.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (ZalveVioCamBinding) B(layoutInflater, R.layout.fragment_rock_light_cam, viewGroup, attachToRoot, null);
    }
}
