/*
 * Binds each RecyclerView row through data binding. The subclass supplies the items and creates
 * the holders, and this class pushes the item and the holder into the row's binding. Every holder
 * must be a BaseViewHolder, because binding casts each holder to that type.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;

/**
 * Adapter over a list the subclass keeps itself (getItemCount / getItem). Rows are bound like
 * AdapterHolder's: item (variable 8), holder as listener (variable 4), lifecycle owner.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its h() result is read on every bind, so each row takes whatever lifecycle owner it returns
     * at that moment.
     */
    public final ta.e_2 lifecycleOwnerSource;

    public BaseRecyclerAdapter(ta.e_2 lifecycleOwnerSource) {
        this.lifecycleOwnerSource = lifecycleOwnerSource;
    }

    public abstract T getItem(int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent, so the cast holds when the subclass's
        // RecyclerView overload is called.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder<?> viewHolder = (BaseViewHolder<?>) holder;
        viewHolder.binding.setVariable(AdapterHolder.VARIABLE_ITEM, getItem(position));
        // The holder itself is bound as the row's listener, so click handlers in the layout call
        // back into the holder that shows the item.
        viewHolder.binding.setVariable(AdapterHolder.VARIABLE_LISTENER, viewHolder);
        viewHolder.binding.setLifecycleOwner(lifecycleOwnerSource.h());
        // Applies the new item now rather than on the next frame, so a recycled row never shows
        // its previous item.
        viewHolder.binding.executePendingBindings();
    }
}
