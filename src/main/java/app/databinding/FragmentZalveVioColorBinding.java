/*
 * Abstract base binding for a color-mode layout with two buttons, two image views and a
 * ModeViewModel field. Its inflate method loads fragment_rock_light_color, whose name differs from
 * this class's, so a search by layout name must use that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ModeViewModel;

public abstract class FragmentZalveVioColorBinding extends ViewDataBinding {

    public ModeViewModel viewModel;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    /**
     * Views are stored in argument order, so the concrete binding must pass the primary button
     * before the secondary and the first image before the second.
     */
    public FragmentZalveVioColorBinding(Object localFieldObj, View root, Button primaryButton,
                                         Button secondaryButton, AppCompatImageView firstImage,
                                         AppCompatImageView secondImage) {
        super(1, root, localFieldObj);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public static FragmentZalveVioColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The cast fails at runtime if that layout does not map to a subclass of this type.
        return (FragmentZalveVioColorBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_rock_light_color, parent, attachToParent, null);
    }
}
