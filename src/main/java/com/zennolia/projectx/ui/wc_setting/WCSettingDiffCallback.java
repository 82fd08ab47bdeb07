/*
 * Tells DiffUtil how WCSettingItem rows change: rows are the same when their ValueKey settings are
 * equal under Objects.equals, and contents match when the checked flags match.
 */
package com.zennolia.projectx.ui.wc_setting;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class WCSettingDiffCallback extends DiffUtil.ItemCallback
{
	@Override
	public final boolean areContentsTheSame(Object oldObject, Object newObject)
	{
		WCSettingItemAdapter.WCSettingItem oldItem = ((WCSettingItemAdapter.WCSettingItem) oldObject);
		WCSettingItemAdapter.WCSettingItem newItem = ((WCSettingItemAdapter.WCSettingItem) newObject);
		// Only the checked flag is compared, so a flipped flag rebinds the row.
		return Objects.equals(Boolean.valueOf(oldItem.checked), Boolean.valueOf(newItem.checked));
	}

	@Override
	public final boolean areItemsTheSame(Object oldObject, Object newObject)
	{
		WCSettingItemAdapter.WCSettingItem oldItem = ((WCSettingItemAdapter.WCSettingItem) oldObject);
		WCSettingItemAdapter.WCSettingItem newItem = ((WCSettingItemAdapter.WCSettingItem) newObject);
		return Objects.equals(oldItem.setting, newItem.setting);
	}
}
