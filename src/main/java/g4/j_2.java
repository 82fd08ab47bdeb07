package g4;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Capture-free lambda group of the app shrunk into this package: (kind). Kind 16: accepts every
 * error, so a failed banner load ends quietly (BannerManager.fetchBanners).
 */
public final class j_2 implements Predicate {

    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 16:
            default:
                return true;
        }
    }
}
