// Stand-in for com.to.aboomy.pager2banner.Banner (the Pager2Banner library is not served): a ViewPager2 of pages that tells its indicator the page count and the selected page.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    /** The indicator told about pages. */
    public Indicator c;

    private final ViewPager2 pager;
    private RecyclerView.Adapter adapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (c != null) {
                c.initIndicatorCount(adapter.getItemCount());
            }
            // as the library: the pager shows its own adapter over the given one, redrawn whole on any change
            if (pager.getAdapter() != null) {
                pager.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (c != null) {
                    c.onPageSelected(position);
                }
            }
        });
        addView(pager);
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        pager.setAdapter(adapter != null ? new Pages() : null);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            dataObserver.onChanged();
        }
        return this;
    }

    /** The pager's adapter: the given one's pages. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class Pages extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // Pages match the given adapter one to one; the library's Banner loops by default,
            // adding pages at both ends and mapping positions back.
            return adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    public ViewPager2 getViewPager2() {
        return pager;
    }
}
