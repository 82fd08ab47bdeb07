/*
 * Feeds a RecyclerView with BannerItem rows taken from a nullable list that callers assign
 * directly to banners, with one HomeBannerItemBinding holder per row. The first constructor
 * argument goes to the base adapter and the second is kept as the click listener. Holder creation
 * passes the holder's checked reflection exceptions on unchecked, so onCreateViewHolder keeps its
 * plain signature.
 */
package com.zennolia.projectx.ui.home;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder;
import app.auth.callback.TaskCallback;
import app.databinding.HomeBannerItemBinding;
import app.state.FragmentCallback;

import com.zennolia.projectx.model.BannerItem;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class BannerAdapter
        extends BaseRecyclerAdapter<BannerItem, BannerAdapter.BannerViewHolder> {

    /**
     * Null counts as an empty list. getItem needs this list to be non-null, and getItemCount
     * reports 0 rows while it is null.
     */
    @Nullable
    public List<BannerItem> banners;

    public final OnBannerClickListener listener;

    public BannerAdapter(final TaskCallback bannerCallback,
                         final FragmentCallback settingsCallback) {
        super(bannerCallback);

        // This compiles only because FragmentCallback implements OnBannerClickListener.
        this.listener = settingsCallback;
    }

    @Override
    public final int getItemCount() {
        return (banners != null) ? banners.size() : 0;
    }

    @Override
    public final BannerItem getItem(final int position) {
        return banners.get(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            final RecyclerView parent, final int viewType) {
        try {
            return new BannerViewHolder(parent);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the view holder's reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class BannerViewHolder
            extends BaseViewHolder<HomeBannerItemBinding> {

        public BannerViewHolder(final RecyclerView parent)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            super(parent, HomeBannerItemBinding.class);
        }
    }

    public interface OnBannerClickListener {}
}
