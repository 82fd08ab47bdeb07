/*
 * A view holder typed to ZalveVioEditModeItemBinding that passes null for both BaseViewHolder
 * constructor arguments.
 */
package app.zalvevio;

import app.databinding.ZalveVioEditModeItemBinding;

import adapter.BaseViewHolder;

public final class ZalveVioEmptyBinding extends BaseViewHolder<ZalveVioEditModeItemBinding> {
    protected ZalveVioEmptyBinding() throws ReflectiveOperationException {
        super(null, null);
    }
}
