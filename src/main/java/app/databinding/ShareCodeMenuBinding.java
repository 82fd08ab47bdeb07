/*
 * Base binding for the share-code menu layout. It stores the save button, the allow check box, six
 * share-code fields and the message text as final fields, plus a viewModel field the
 * implementation reads while binding. inflate passes the layout resource to
 * ViewDataBinding.inflateInternal with no binding component. The concrete subclass hands its
 * looked-up views to the constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;

public abstract class ShareCodeMenuBinding extends ViewDataBinding {
    public final Button saveButton;
    public final CheckBox allowCheckBox;
    public final AppCompatEditText shareCodeField1;
    public final AppCompatEditText shareCodeField2;
    public final AppCompatEditText shareCodeField3;
    public final AppCompatEditText shareCodeField4;
    public final AppCompatEditText shareCodeField5;
    public final AppCompatEditText shareCodeField6;
    public final TextView messageText;
    /**
     * Written through setVariable with id 9 in the implementation. Its loading value drives the
     * check box and its title fills the message text.
     */
    public PresetDetailViewModel viewModel;
    public ShareCodeMenuBinding(Object _bindingComponent, View _root, Button saveButton,
                CheckBox allowCheckBox, AppCompatEditText shareCodeField1, AppCompatEditText shareCodeField2,
                AppCompatEditText shareCodeField3, AppCompatEditText shareCodeField4,
                AppCompatEditText shareCodeField5, AppCompatEditText shareCodeField6, TextView messageText) {
        // The implementation observes a single field, viewModel.loading, which it registers at
        // slot 0.
        super(1, _root, _bindingComponent);
        this.saveButton = saveButton;
        this.allowCheckBox = allowCheckBox;
        this.shareCodeField1 = shareCodeField1;
        this.shareCodeField2 = shareCodeField2;
        this.shareCodeField3 = shareCodeField3;
        this.shareCodeField4 = shareCodeField4;
        this.shareCodeField5 = shareCodeField5;
        this.shareCodeField6 = shareCodeField6;
        this.messageText = messageText;
    }

    public static ShareCodeMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
                boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (ShareCodeMenuBinding)ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_menu_share_code, root,
                attachToRoot, null);
    }
}
