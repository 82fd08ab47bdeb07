/*
 * Adapter for option rows, where each WCSettingItem pairs a ValueKey with a checked flag and rows
 * are diffed by WCSettingDiffCallback. Holders hand WcSettingOptionItemBinding to BaseViewHolder,
 * and creation failures are rethrown unchanged.
 */
package com.zennolia.projectx.ui.wc_setting;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import app.databinding.WcSettingOptionItemBinding;
import app.devicesetup.MultiCallback;
import app.zalvevio.SwitchingCallback;
import app.camera.task.ValueKey;

import java.lang.reflect.InvocationTargetException;

final public class WCSettingItemAdapter extends AdapterHolder<WCSettingItemAdapter.WCSettingItem, WCSettingItemAdapter.WCSettingItemViewHolder>
{
	/**
	 * Stored as the empty WCSettingItemListener type, although the constructor takes a
	 * SwitchingCallback for it.
	 */
	public final WCSettingItemListener listener;

	public WCSettingItemAdapter(MultiCallback callback, SwitchingCallback listener)
	{
		super(new WCSettingDiffCallback(), callback);
		this.listener = listener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType)
	{
		try
		{
			return new WCSettingItemViewHolder(parent);
		}
		catch(Throwable e)
		{
			// As in the settings adapter, throw rethrow(e) lets checked reflection exceptions
			// escape unwrapped while the compiler sees the method end.
			throw rethrow(e);
		}
	}

	// Rethrows the view holder's checked exceptions unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	public interface WCSettingItemListener
	{
	}

	public final class WCSettingItemViewHolder extends BaseViewHolder<WcSettingOptionItemBinding>
	{
		public WCSettingItemViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
		{
			super(parent, WcSettingOptionItemBinding.class);
		}
	}

	public static final class WCSettingItem
	{
		public final ValueKey setting;
		/**
		 * The only field WCSettingDiffCallback compares when deciding whether a row's contents
		 * changed.
		 */
		public final boolean checked;

		public WCSettingItem(ValueKey setting, boolean checked)
		{
			this.setting = setting;
			this.checked = checked;
		}
	}
}
