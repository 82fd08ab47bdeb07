/*
 * Base binding for the rock light prism cycle screen, with two buttons, ten mode tiles and a
 * ZalveVioModeViewModel slot. Each tile image is stored under two field names, imageN and
 * imgModeN, which point at the same view, so code may use either name. inflate builds it from
 * fragment_rock_light_prism_cycle.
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
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;

public abstract class ZalveVioPrismCycleBinding extends ViewDataBinding {

    public final Button firstButton;
    /**
     * Tile parameters arrive in the order 1, 10, then 2 to 9, so tile 10 sits between tiles 1 and
     * 2 in every call.
     */
    public final AppCompatImageView image1;
    public final AppCompatImageView image10;
    public final AppCompatImageView image2;
    public final AppCompatImageView image3;
    public final AppCompatImageView image4;
    public final AppCompatImageView image5;
    public final AppCompatImageView image6;
    public final AppCompatImageView image7;
    public final AppCompatImageView image8;
    public final AppCompatImageView image9;
    public final Button secondButton;
    /**
     * Not final and never set here; it is null until something assigns it.
     */
    public ZalveVioModeViewModel viewModel;
    /** Also known by the name the implementation uses for this view. */
    public final AppCompatImageView imgMode1;
    public final AppCompatImageView imgMode10;
    public final AppCompatImageView imgMode2;
    public final AppCompatImageView imgMode3;
    public final AppCompatImageView imgMode4;
    public final AppCompatImageView imgMode5;
    public final AppCompatImageView imgMode6;
    public final AppCompatImageView imgMode7;
    public final AppCompatImageView imgMode8;
    public final AppCompatImageView imgMode9;

    /**
     * Parameter order differs from field order. Both buttons come first, then the images of tiles
     * 1, 10 and 2 through 9, and callers must keep that sequence.
     */
    public ZalveVioPrismCycleBinding(Object bindingComponent, View view, Button firstButton, Button secondButton, AppCompatImageView image1, AppCompatImageView image10, AppCompatImageView image2, AppCompatImageView image3, AppCompatImageView image4, AppCompatImageView image5, AppCompatImageView image6, AppCompatImageView image7, AppCompatImageView image8, AppCompatImageView image9) {
        super(1, view, bindingComponent);
        // These ten assignments and the ten below read the same parameters, so imgModeN and imageN
        // always reference one view, and a change made through either name shows on the same tile.
        this.imgMode1 = image1;
        this.imgMode10 = image10;
        this.imgMode2 = image2;
        this.imgMode3 = image3;
        this.imgMode4 = image4;
        this.imgMode5 = image5;
        this.imgMode6 = image6;
        this.imgMode7 = image7;
        this.imgMode8 = image8;
        this.imgMode9 = image9;
        // The buttons come from the first two view parameters.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // image10 is assigned last here but was passed fourth; the mapping follows parameter
        // names, not positions.
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.image10 = image10;
    }

    public static ZalveVioPrismCycleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (ZalveVioPrismCycleBinding) ViewDataBinding.B(inflater, R.layout.fragment_rock_light_prism_cycle, parent, attachToParent, null);
    }
}
