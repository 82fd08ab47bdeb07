/*
 * Base binding for a gallery video group row. Four check boxes and nine label texts are stored as
 * final fields, and the row's group, its view holder and a selection flag are kept in public
 * fields for the layout's expressions. inflate creates the binding through
 * ViewDataBinding.inflateInternal with the layout resource and no binding component. The concrete
 * subclass hands its looked-up views to the constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;

public abstract class WcGalleryVideoItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox1;
    public final AppCompatCheckBox checkBox2;
    public final AppCompatCheckBox checkBox3;
    public final AppCompatCheckBox checkBox4;
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;
    public final TextView labelText8;
    public final TextView labelText9;
    /**
     * The group and holder fields have no setter declared here; only the selection flag has one,
     * the abstract setSelected.
     */
    public MediaGroupAdapter.Group videoHandler;
    public MediaGroupAdapter.GroupViewHolder thumbnailHandler;
    /**
     * A plain field that starts false, so reading it gives whatever was last written.
     */
    public boolean isSelected;
    public WcGalleryVideoItemBinding(Object _bindingComponent, View _root,
                AppCompatCheckBox checkBox1, AppCompatCheckBox checkBox2, AppCompatCheckBox checkBox3,
                AppCompatCheckBox checkBox4, TextView labelText1, TextView labelText2,
                TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6,
                TextView labelText7, TextView labelText8, TextView labelText9) {
        super(0, _root, _bindingComponent);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
    }

    public static WcGalleryVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (WcGalleryVideoItemBinding)ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.adapter_wc_gallery_video_item,
                root, attachToRoot, null);
    }

    /**
     * Abstract, so each concrete binding supplies the body, while callers see only this base type.
     */
    public abstract void setSelected(boolean isSelected);
}
