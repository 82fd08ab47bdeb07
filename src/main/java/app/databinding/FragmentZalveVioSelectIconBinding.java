/*
 * Binding for the icon-selection step layout: inflate builds it from a layout resource named for
 * rock_light, although this class carries the ZalveVio name. The constructor keeps a name input,
 * an icon RecyclerView and three text views as final fields. The single bindable variable,
 * stepModel, is a public field, and this class declares no setter for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;

public abstract class FragmentZalveVioSelectIconBinding extends ViewDataBinding {

    @NonNull
    public static FragmentZalveVioSelectIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The layout resource name differs from the class name, so search for
        // fragment_rock_light_select_icon to find the XML behind this binding; the result is cast
        // to this type.
        return (FragmentZalveVioSelectIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_select_icon, root, attachToRoot, null);
    }

    public FragmentZalveVioSelectIconBinding(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull AppCompatEditText nameInput, @NonNull RecyclerView iconList, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView actionText) {
        super(1, _root, _bindingComponent);
        this.nameInput = nameInput;
        this.iconList = iconList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final RecyclerView iconList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;

    /**
     * Writing stepModel directly stores it without requesting a rebind.
     */
    @Bindable
    public ZalveVioSelectIconViewModel stepModel;


}
