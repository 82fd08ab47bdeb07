/*
 * Declares the binding for the fragment_home layout. It exposes a Banner, its IndicatorView and a
 * RecyclerView as final fields that the constructor fills once, and inflate builds an instance
 * from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final IndicatorView indicatorView;
    public final RecyclerView recyclerView;
    public final Banner banner;

    /**
     * Subclasses pass in the three views already found in the layout, and each is stored as given,
     * so a null argument stays null in its field.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, IndicatorView indicatorView, RecyclerView recyclerView, Banner banner) {
        super(0, _root, _bindingComponent);
        this.indicatorView = indicatorView;
        this.recyclerView = recyclerView;
        this.banner = banner;
    }

    public static FragmentHomeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // reading the mapper makes sure the binding mapper is initialised
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentHomeBinding) ViewDataBinding.B(layoutInflater, R.layout.fragment_home, viewGroup, z, null);
    }
}
