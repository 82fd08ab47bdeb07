/*
 * One class serves two roles, chosen by how the caller uses it: as a Consumer it writes a
 * BannerItem array into the BannerManager's banners LiveData, and as an ObservableOnSubscribe it
 * hands the emitter to the wrapped source.
 */
package h3;

import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.model.BannerItem;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Lambda group of the app shrunk into this package: (target, kind). Kind 13: the banners loaded by
 * BannerManager.fetchBanners are published to its LiveData (on the main thread).
 */
public final class a_2 implements Consumer, ObservableOnSubscribe {

    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Every kind, 13 included, takes this branch, so target must be a BannerManager whenever
        // accept is called.
        switch (kind) {
            case 13:
            default:
                ((BannerManager) target).banners.setValue((BannerItem[]) value);
        }
    }

    /**
     * Kind 11 (CameraDevice.observeAsync): the wrapped source is subscribed with this emitter.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws Throwable {
        ((ObservableOnSubscribe) target).subscribe(emitter);
    }
}
