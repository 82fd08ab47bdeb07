/*
 * Binds the keypad selection screen: two buttons, two RecyclerViews and a DeviceListViewModel2
 * slot. Instances come from inflate, and every view field is fixed at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;

public abstract class FragmentSelectKeypadBinding extends ViewDataBinding {

    /**
     * Not final and with no setter here, so it is null until a caller assigns it, and assigning it
     * triggers no rebind.
     */
    public DeviceListViewModel2 viewModel;
    public final Button leftButton;
    public final Button rightButton;
    public final RecyclerView list;
    /**
     * list and selectList share a type, so their order in the constructor call alone decides which
     * RecyclerView lands in which field.
     */
    public final RecyclerView selectList;

    public FragmentSelectKeypadBinding(Object bindingComponent, View root, Button leftButton, Button rightButton,
            RecyclerView list, RecyclerView selectList) {
        super(1, root, bindingComponent);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.list = list;
        this.selectList = selectList;
    }

    public static FragmentSelectKeypadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSelectKeypadBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_select_keypad, root, attachToRoot, null);
    }
}
