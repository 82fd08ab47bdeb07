/*
 * Base binding for the backlight colour screen. Four views come in as constructor arguments, while
 * the cancel and save buttons and the colour panel are looked up by id on the root view at
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;

public abstract class BackLightColorBinding extends ViewDataBinding {
    // Views the fragment wires by id (toolbar-less step screens: cancel and save).
    public final View backButton;
    public final View saveButton;
    /**
     * findViewById returns null if the layout has no colorSeekPanel, so callers must check before
     * use.
     */
    public final View colorWheel;

    public final AppCompatImageView firstImage;
    public final TextView firstText;
    /**
     * Not final and not assigned in this class.
     */
    public NameStepViewModel colorPresenter;
    public final TextView secondText;
    public final AppCompatImageView secondImage;

    public BackLightColorBinding(Object bindingComponent, View view, AppCompatImageView firstImage, TextView firstText, TextView secondText, AppCompatImageView secondImage) {
        super(3, view, bindingComponent);
        this.backButton = view.findViewById(R.id.txt_cancel);
        this.saveButton = view.findViewById(R.id.txt_save);
        this.colorWheel = view.findViewById(R.id.colorSeekPanel);
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondImage = secondImage;
    }

    /**
     * Inflates fragment_back_light_color and casts the result to this type.
     */
    public static BackLightColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (BackLightColorBinding) ViewDataBinding.B(inflater, R.layout.fragment_back_light_color, parent, attachToParent, null);
    }
}
