/*
 * Holds a row's data binding and can build it from the binding class alone. The class-taking
 * constructor inflates through reflection and passes the result to the binding constructor, which
 * uses the binding's root as the item view.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;

/**
 * View holder over a data binding: the binding class's static inflate(LayoutInflater, ViewGroup,
 * boolean) is looked up by reflection and called with the parent, not attached.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public BaseViewHolder(RecyclerView parent, Class<B> bindingClass)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this(inflate(parent, bindingClass));
    }

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static <B extends ViewDataBinding> B inflate(RecyclerView parent, Class<B> bindingClass)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still gives the root layout params. A class without a public static inflate of this
        // shape throws NoSuchMethodException, and an exception inside inflate arrives wrapped in
        // InvocationTargetException.
        Object binding = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
        return bindingClass.cast(binding);
    }
}
