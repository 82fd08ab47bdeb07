package f3;

import java.util.List;

import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * Capture-free lambda group of the app shrunk into this package: (kind). Kind 12: collects an item
 * into the list (BannerManager.cacheBanners).
 */
public final class b_2 implements BiConsumer {

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object list, Object item) {
        switch (kind) {
            case 12:
            default:
                ((List<Object>) list).add(item);
        }
    }
}
