package h3;

import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.model.BannerItem;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Lambda group of the app shrunk into this package: (target, kind). Kind 13: the banners loaded by
 * BannerManager.fetchBanners are published to its LiveData (on the main thread).
 */
public final class a_2 implements Consumer {

    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 13:
            default:
                ((BannerManager) target).banners.setValue((BannerItem[]) value);
        }
    }
}
