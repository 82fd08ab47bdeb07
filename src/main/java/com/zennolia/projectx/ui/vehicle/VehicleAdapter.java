/*
 * Lists vehicles in a RecyclerView and lets the user reorder them by dragging. submitList keeps a
 * reference to the list it is given before passing it on for diffing, and the ItemTouchHelper
 * installed in onAttachedToRecyclerView reorders that same list in place and reports the moves.
 * isDragging and orderChanged carry state across the touch callbacks. The first drag switches
 * every row to its active look and tells the listener, and when a drag that moved something ends,
 * the listener hears onOrderChanged. Placeholder rows can be neither picked up nor dropped onto.
 */
package com.zennolia.projectx.ui.vehicle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import ta.e_2;
import app.databinding.SelectVehicleItemBinding;
import app.model.VehicleProfile;

import com.zennolia.projectx.R;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;


public final class VehicleAdapter extends AdapterHolder<VehicleAdapter.VehicleItem, VehicleAdapter.VehicleViewHolder> {

    public final VehicleSelectListener listener;
    public List<VehicleItem> items;
    /**
     * -1 matches no adapter position, so no row is bound as selected until this is changed.
     */
    public int selectedPosition = -1;
    public boolean isDragging;
    /**
     * Cleared when each drag starts and set by each successful move, so onOrderChanged fires only
     * for drags that changed the order.
     */
    public boolean orderChanged;

    public VehicleAdapter(e_2 clickListener, VehicleSelectListener vehicleListener) {
        super(new VehicleItemDiffCallback(), clickListener);
        this.listener = vehicleListener;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A helper is created on each attach to a RecyclerView; its callback reads and writes this
        // adapter's fields through VehicleAdapter.this.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Placeholder rows get 0, so they cannot be picked up; every other row gets the flags
            // noted inside.
            @Override
            public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // drag up, down, left and right; no swipe
                return !((VehicleViewHolder) viewHolder).binding.device.isPlaceholder
                        ? 983040
                        : 0;
            }

            @Override
            public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                // Dropping onto a placeholder is refused, so a real row never moves past it;
                // returning false tells ItemTouchHelper the move did not happen.
                if(((VehicleViewHolder) target).binding.device.isPlaceholder) {
                    return false;
                }

                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                VehicleAdapter vehicleAdapter = VehicleAdapter.this;
                // items is the list last passed to submitList and is reordered in place, so that
                // list object's order changes. It is null before the first submit.
                if (vehicleAdapter.items != null) {
                    if (fromPosition < toPosition) {
                        // Moving down rotates the span left by one. Example: with items A, B, C,
                        // D, moving from 1 to 3 rotates subList(1, 4) = [B, C, D] to [C, D, B],
                        // giving A, C, D, B.
                        Collections.rotate(vehicleAdapter.items.subList(fromPosition, toPosition + 1), -1);
                    } else {
                        // Moving up rotates right by one: from 3 to 1, [B, C, D] becomes [D, B,
                        // C], giving A, D, B, C; the subList writes through to items.
                        Collections.rotate(vehicleAdapter.items.subList(toPosition, fromPosition + 1), 1);
                    }
                }
                // The adapter reports the move directly instead of submitting a new list, so the
                // row animates without a diff.
                vehicleAdapter.notifyItemMoved(fromPosition, toPosition);
                vehicleAdapter.orderChanged = true;
                return true;
            }

            @Override
            public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                VehicleAdapter vehicleAdapter = VehicleAdapter.this;
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    // Only the first drag refreshes every row with the payload and calls
                    // onDragStarted; later drags skip this while isDragging stays true.
                    if (!vehicleAdapter.isDragging) {
                        vehicleAdapter.isDragging = true;
                        vehicleAdapter.notifyItemRangeChanged(0, vehicleAdapter.getItemCount(), "PAYLOAD_REFRESH");
                        if (vehicleAdapter.listener != null) {
                            vehicleAdapter.listener.onDragStarted();
                        }
                    }
                    ((VehicleViewHolder) viewHolder).binding.layout.setHovered(true);
                    // The picked-up row is enlarged to 1.12 times and marked hovered; clearView
                    // restores scale 1 and hover false when the drag ends.
                    viewHolder.itemView.setScaleX(1.12f);
                    viewHolder.itemView.setScaleY(1.12f);
                    // Reset on each pick-up so the IDLE branch below sees only the moves from this
                    // drag.
                    vehicleAdapter.orderChanged = false;
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // ACTION_STATE_IDLE arrives when the row is released; the listener is notified
                    // only if onMove succeeded at least once during this drag.
                    if (vehicleAdapter.orderChanged && vehicleAdapter.listener != null) {
                        vehicleAdapter.listener.onOrderChanged();
                    }
                }
            }

            @Override public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

            @Override
            public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                ((VehicleViewHolder) viewHolder).binding.layout.setHovered(false);
                viewHolder.itemView.setScaleX(1f);
                viewHolder.itemView.setScaleY(1f);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // The holder's constructor declares reflective exceptions; they are wrapped in
        // IllegalStateException so this override keeps its unchecked signature.
        try {
            return new VehicleViewHolder(parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void submitList(List<VehicleItem> newList) {
        // The list reference is kept before diffing, so the drag callbacks reorder within the same
        // list.
        this.items = newList;
        super.submitList(newList);
    }

    @Override
    public final void onBindHolder(BaseViewHolder holder, int position) {
        VehicleViewHolder h = (VehicleViewHolder) holder;
        // A row shows the active look only when it is a real vehicle and a drag has started, so
        // placeholders never do.
        h.binding.setActiveState(!getItem(position).isPlaceholder && isDragging);
        // Compares the bound position with selectedPosition; with the initial -1, no row is
        // selected.
        h.binding.setSelectedState(position == selectedPosition);
    }

    public interface VehicleSelectListener {
        void onDragStarted();

        void onOrderChanged();
    }

    public static final class VehicleItem {
        public final boolean isPlaceholder;
        public final VehicleProfile vehicle;
        /**
         * Both constructors set this to false.
         */
        public final boolean isSelected;
        /**
         * Placeholders use a transparent color resource and real vehicles use the dummy car
         * drawable; VehicleItemDiffCallback compares this value too.
         */
        public final int imageRes;

        public VehicleItem() {
            this.isPlaceholder = true;
            this.vehicle = null;
            this.isSelected = false;
            this.imageRes = android.R.color.transparent;
        }

        public VehicleItem(VehicleProfile v) {
            this.isPlaceholder = false;
            this.vehicle = v;
            this.isSelected = false;
            this.imageRes = R.drawable.ic_dummycar;
        }
    }

    public final class VehicleViewHolder extends BaseViewHolder<SelectVehicleItemBinding> {
        public VehicleViewHolder(RecyclerView parent) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            // BaseViewHolder is handed the binding class, and its constructor can throw the
            // reflective exceptions declared here.
            super(parent, SelectVehicleItemBinding.class);
        }
    }

    /** Rebinds count rows from start with the given payload (the rows' selection refresh). */
    public final void notifyPayloadChanged(String payload, int start, int count) {
        notifyItemRangeChanged(start, count, payload);
    }
}
