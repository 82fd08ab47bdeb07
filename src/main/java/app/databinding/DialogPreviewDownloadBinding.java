/*
 * Binding base for the dialog_preview_download layout, with no view fields or variables of its
 * own; inflate passes that layout id, the parent and the attach flag to ViewDataBinding.B and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class DialogPreviewDownloadBinding extends ViewDataBinding {
    public DialogPreviewDownloadBinding(Object obj, View view) {
        super(0, view, obj);
    }

    public static DialogPreviewDownloadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (DialogPreviewDownloadBinding) ViewDataBinding.B(layoutInflater, R.layout.dialog_preview_download, viewGroup, attachToParent, null);
    }
}
