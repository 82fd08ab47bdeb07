/*
 * Binds list rows through data binding in a fixed order: item, listener, lifecycle owner, the
 * subclass hook, then an immediate flush of pending bindings. Subclasses only create holders from
 * a RecyclerView parent, and the base class does the rest. Payload binds let a row refresh its
 * extra state without rebinding the item.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows are BaseViewHolders. Each row's binding gets the item (variable 8), its
 * holder as listener (variable 4) and the lifecycle owner from the given source. A bind carrying
 * the "PAYLOAD_REFRESH" payload only reruns onBindHolder.
 */
public abstract class AdapterHolder<T, VH extends BaseViewHolder<?>> extends ListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Payload sent with a change notification to request the light refresh path instead of a full
     * bind.
     */
    public static final String PAYLOAD_REFRESH = "PAYLOAD_REFRESH";
    /**
     * Data binding variable ids that the row layouts must declare; setVariable returns false and
     * changes nothing for a layout lacking them.
     */
    public static final int VARIABLE_LISTENER = 4;
    public static final int VARIABLE_ITEM = 8;

    public final ta.e_2 lifecycleOwnerSource;

    public AdapterHolder(DiffUtil.ItemCallback<T> diffCallback, ta.e_2 lifecycleOwnerSource) {
        super(diffCallback);
        this.lifecycleOwnerSource = lifecycleOwnerSource;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so the adapter works only when attached to a
        // RecyclerView; any other parent throws ClassCastException.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** Extra per-row state; runs after the item is bound and on every refresh payload. */
    public void onBindHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder<?> viewHolder = (BaseViewHolder<?>) holder;
        viewHolder.binding.setVariable(VARIABLE_ITEM, getItem(position));
        viewHolder.binding.setVariable(VARIABLE_LISTENER, viewHolder);
        // h() is read again on every bind, so a row that is rebound later picks up whatever owner
        // the source returns at that time.
        viewHolder.binding.setLifecycleOwner(lifecycleOwnerSource.h());
        onBindHolder(viewHolder, position);
        // Flushing here applies the new values right away, so the row is measured with this item's
        // data and not the previous one's.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload list that holds the marker takes the short path even if other payloads are
        // present; item, listener and owner stay as the last full bind set them.
        if (payloads.contains(PAYLOAD_REFRESH)) {
            BaseViewHolder<?> viewHolder = (BaseViewHolder<?>) holder;
            onBindHolder(viewHolder, position);
            viewHolder.binding.executePendingBindings();
            return;
        }
        // Any other payloads, including an empty list, fall back to the full bind.
        onBindViewHolder(holder, position);
    }

    /** The item at a position, public for the binding classes' click handlers. */
    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }
}
