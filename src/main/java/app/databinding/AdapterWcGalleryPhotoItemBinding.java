/*
 * Binding for the gallery photo row layout: the static inflate method builds the row from its
 * layout resource, and the constructor stores the two check boxes and five text views handed to it
 * as final fields. Three bindable variables hold the group model, the view-holder that handles row
 * actions, and a selected flag. A concrete subclass supplies setSelected.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;

public abstract class AdapterWcGalleryPhotoItemBinding extends ViewDataBinding {

    @NonNull
    public static AdapterWcGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // root and attachToRoot are passed straight to the base inflation, and the result is cast
        // to this type, so a layout mapped to any other binding class would throw
        // ClassCastException here.
        return (AdapterWcGalleryPhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_wc_gallery_photo_item, root, attachToRoot, null);
    }

    public AdapterWcGalleryPhotoItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView sizeText, @NonNull TextView countText) {
        super(0, _root, _bindingComponent);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.countText = countText;
    }

    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView countText;

    /**
     * Assigning any of these public bindable fields directly only stores the value; nothing in
     * this class marks the binding for a rebind.
     */
    @Bindable
    public PhotoGroupAdapter.Group photoModel;

    @Bindable
    public PhotoGroupAdapter.GroupViewHolder photoActions;

    @Bindable
    public boolean selected;

    /**
     * Only selected gets an abstract setter; none is declared here for photoModel or photoActions.
     */
    public abstract void setSelected(boolean Selected);


}
