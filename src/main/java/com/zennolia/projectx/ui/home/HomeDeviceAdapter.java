/*
 * Drives the home screen's device grid. Its rows are DeviceItem values, either a stored device or
 * a non-device tile such as the add tile, and lists are diffed by ItemStateDiffCallback. An
 * ItemTouchHelper, attached together with the RecyclerView, lets device rows be dragged after a
 * long press. The first drag turns on editing and the view model's editMode, and onMove reorders
 * the list kept from submitList. Going back to idle after a move writes new sort values into each
 * device's status and saves them through the device DAO. onBindHolder reads editing, hoverPosition
 * and pressedPosition, and the drag code refreshes every row after changing editing or
 * hoverPosition.
 */
package com.zennolia.projectx.ui.home;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.rx2.TaggedCallback;
import app.databinding.HomeDeviceItemBinding;
import app.model.DeviceInfo;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import com.zennolia.projectx.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HomeDeviceAdapter extends AdapterHolder<HomeDeviceAdapter.DeviceItem, HomeDeviceAdapter.DeviceViewHolder>
{
    public final HomeCallback listener;

	/**
	 * Turned on by the first drag. While it is true, device rows show the connected state, and
	 * when locked is also true, long-press drag is off.
	 */
	public boolean editing;
	public boolean locked;

	/**
	 * Set by each accepted move and reset when a drag starts, so the order is saved only if this
	 * drag moved a row.
	 */
	public boolean moved;

	/**
	 * -1 means no row; onBindHolder compares each position with these to set the selected and
	 * online states.
	 */
	public int hoverPosition = -1;
	public int pressedPosition = -1;

	/**
	 * Kept so drag moves can reorder entries in this same list. Stays null until a list is first
	 * submitted.
	 */
	public List<HomeDeviceAdapter.DeviceItem> items;

    public HomeDeviceAdapter(TaggedCallback dragCallback, HomeFragmentCallback uiCallback)
    {
        super(new ItemStateDiffCallback(), dragCallback);
        listener = uiCallback;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position)
    {
        DeviceViewHolder vh = (DeviceViewHolder) holder;
        vh.binding.setConnectedState(getItem(position).isDevice && editing);
        vh.binding.setSelectedState(position == hoverPosition);
        vh.binding.setOnlineState(position == pressedPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType)
    {
        try {
            return new DeviceViewHolder(parent);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows the holder's checked reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }

	@Override
	public void submitList(final List<HomeDeviceAdapter.DeviceItem> list)
	{
		this.items = list;
		super.submitList(list);
	}

	@Override
	public void onAttachedToRecyclerView(final RecyclerView rv)
	{
		new ItemTouchHelper(new ItemTouchHelper.Callback()
		{
			@Override
			public int getMovementFlags(RecyclerView recyclerView, final RecyclerView.ViewHolder holder)
			{
				final DeviceViewHolder vh = (DeviceViewHolder) holder;
				// Non-device tiles such as the add tile get no flags, so they cannot be picked up.
				if (!vh.binding.deviceListener.isDevice) {
					return 0;
				}
				// Drag in all four directions, no swipe
				return 983040;
			}

			@Override
			public boolean isLongPressDragEnabled()
			{
				// Drag is off only when editing and locked are both true.
				return !editing || !locked;
			}

			@Override
			public boolean onMove(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target)
			{
				final DeviceViewHolder vh = (DeviceViewHolder) target;
				// Dropping onto a non-device tile is refused, so device rows never swap with it.
				if (!vh.binding.deviceListener.isDevice) {
					return false;
				}

				final int startPosition = viewHolder.getAdapterPosition();
				final int endPosition = target.getAdapterPosition();

				// Before the first list arrives there is nothing to move, but the move is still
				// reported and recorded.
				if (items != null) {
					// Remove, then insert: moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
					items.add(endPosition, items.remove(startPosition));
				}

				HomeDeviceAdapter.this.notifyItemMoved(startPosition, endPosition);
				moved = true;
				return true;
			}

			@Override
			public void onSelectedChanged(@Nullable final RecyclerView.ViewHolder viewHolder, final int actionState)
			{
				switch (actionState) {
					// Drag started
					case 2: {
						if (null == viewHolder) {
							return;
						}

						// The first drag enters edit mode: every row rebinds with the
						// PAYLOAD_REFRESH payload and the view model's editMode turns on. A drag
						// that starts in edit mode instead clears any hover highlight.
						if (!editing) {
							editing = true;
							HomeDeviceAdapter.this.notifyItemRangeChanged(0, HomeDeviceAdapter.this.getItemCount(), "PAYLOAD_REFRESH");

							if (null != listener) {
								final HomeFragmentCallback hc = (HomeFragmentCallback) listener;
								(hc.getFragment().getViewModel()).editMode.setValue(Boolean.TRUE);
							}
						}
						else {
							if (-1 != hoverPosition) {
								hoverPosition = -1;
								HomeDeviceAdapter.this.notifyItemRangeChanged(0, HomeDeviceAdapter.this.getItemCount(), "PAYLOAD_REFRESH");
							}
						}

						final DeviceViewHolder vh = (DeviceViewHolder) viewHolder;
						vh.binding.rootLayout.setHovered(true);
						// The picked-up row grows by 12% until clearView puts it back to 1.0.
						viewHolder.itemView.setScaleX(1.12F);
						viewHolder.itemView.setScaleY(1.12F);
						moved = false;
						break;
					}
					// Back to idle: store the new device order
					case 0: {
						if (moved) {
							if (null != listener) {
								final HomeFragmentCallback hc = (HomeFragmentCallback) listener;
								final HomeViewModel viewModel = hc.getFragment().getViewModel();
								final List<HomeDeviceAdapter.DeviceItem> deviceItems = viewModel.devices.getValue();
								Objects.requireNonNull(deviceItems, "deviceItemList is null");
								// Sort values count up from minus the list size, over device rows
								// in list order. Three devices plus the add tile (size 4) get -4,
								// -3 and -2; non-device tiles take no value.
								int sortOrder = -deviceItems.size();
								final ArrayList<DeviceInfo> devices = new ArrayList<>(deviceItems.size());
								for (HomeDeviceAdapter.DeviceItem item : deviceItems) {
									if (item.isDevice) {
										final DeviceInfo device = item.device;
										device.status = sortOrder;
										devices.add(device);
										sortOrder++;
									}
								}
								// The renumbered rows are written on the io scheduler, and the
								// subscription is handed to the view model's addDisposable.
								viewModel.addDisposable(viewModel.database.deviceDao()
									.executeAsync(devices.toArray(new DeviceInfo[0]))
									.subscribeOn(Schedulers.io())
									.subscribe());
							}
						}
						break;
					}
				}
			}

			@Override
			public void clearView(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder)
			{
				final DeviceViewHolder vh = (DeviceViewHolder) viewHolder;
				vh.binding.rootLayout.setHovered(false);
				viewHolder.itemView.setScaleX(1.0F);
				viewHolder.itemView.setScaleY(1.0F);
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
			{
			}
		}).attachToRecyclerView(rv);
	}

    public interface HomeCallback {}

    public final class DeviceViewHolder extends BaseViewHolder<HomeDeviceItemBinding>
    {
        // The adapter, as the row touch and refresh groups read it.
        public final HomeDeviceAdapter adapter = HomeDeviceAdapter.this;

		@SuppressLint("ClickableViewAccessibility")
        public DeviceViewHolder(RecyclerView parent) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
        {
            super(parent, HomeDeviceItemBinding.class);
            // Returning false never consumes touches on the remove button, so its normal touch
            // handling still runs.
            this.binding.removeButton.setOnTouchListener((view, event) -> false);
        }

		public static final int VIEW_TYPE = 0;
    }

	public static final class DeviceItem
	{
		public final boolean isDevice;

		public final DeviceInfo device;
		public final Integer iconRes;
		public final String title;
		public final ColorStateList tint;

		/**
		 * A non-device tile: device stays null and isDevice is false, which keeps it fixed during
		 * drags and without the connected state.
		 */
		public DeviceItem(@NonNull final Integer icon, @NonNull final String title, final ColorStateList tint)
		{
			this.device = null;
			this.iconRes = icon;
			this.title = Objects.requireNonNull(title, "title is null");
			this.isDevice = false;
			this.tint = tint;
		}

		public DeviceItem(@NonNull final DeviceInfo device, final ColorStateList tint)
		{
			// A device without a name throws NullPointerException here.
			final String name = Objects.requireNonNull(device.name, "name is null");
			this.device = device;
			// Icon chosen by the position of the device type
			switch (device.type.ordinal()) {
				case 0: {
					iconRes = R.drawable.selector_optx;
					break;
				}
				case 1: {
					iconRes = R.drawable.selector_rox;
					break;
				}
				case 3: {
					iconRes = R.drawable.selector_ghostbox;
					break;
				}
				case 4: {
					iconRes = R.drawable.selector_keypad_with_ghost_box;
					break;
				}
				case 5: {
					iconRes = R.drawable.selector_ghostbox_controller;
					break;
				}
				// Ordinal 2 and ordinals above 5 get the placeholder icon.
				default: {
					iconRes = R.drawable.ic_temp;
					break;
				}
			}
			this.title = name;
			this.isDevice = true;
			this.tint = tint;
		}
	}
}
