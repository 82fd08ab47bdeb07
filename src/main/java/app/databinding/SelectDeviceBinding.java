/*
 * Abstract binding for the fragment_select_device layout, holding its cancel and confirm buttons
 * and the device RecyclerView. inflate builds the concrete instance by passing that layout ID to B
 * and casting the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.ScanViewModel;

public abstract class SelectDeviceBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final RecyclerView deviceList;
    /**
     * Unlike the three view fields, which are final and fixed by the constructor, the view model
     * is a plain mutable field with no setter here, so it stays null until assigned elsewhere.
     */
    public ScanViewModel viewModel;

    public SelectDeviceBinding(Object obj, View view, Button cancelButton, Button confirmButton, RecyclerView recyclerView) {
        super(0, view, obj);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.deviceList = recyclerView;
    }

    public static SelectDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Reading the mapper makes sure the binding mapper is initialised before inflating.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (SelectDeviceBinding) B(layoutInflater, R.layout.fragment_select_device, viewGroup, attachToRoot, null);
    }
}
