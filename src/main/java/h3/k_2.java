/*
 * Builds the last step of banner caching. Given the list of banner targets, it returns a
 * Completable that empties and recreates the target folder under the manager's bannerDir, moves
 * each cached file to its local file, and then deletes the cache folder held in argument. If
 * mkdirs or any rename fails, an IllegalStateException stops the work, so the cache folder is left
 * in place.
 */
package h3;

import com.zennolia.projectx.manager.BannerManager;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Lambda group of the app shrunk into this package: (kind, target, argument). Kind 12
 * (BannerManager.cacheBanners): once every banner is in the cache folder (argument), the banner
 * target folder is emptied and each cached file moves to its banner's local file.
 */
public final class k_2 implements Function {

    public final int kind;
    public final Object target;
    public final Object argument;

    public k_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 12:
            default: {
                BannerManager manager = (BannerManager) target;
                List<BannerManager.BannerTarget> targets = (List<BannerManager.BannerTarget>) value;
                // fromAction defers all disk work until subscription, so it runs on whatever
                // scheduler the caller subscribes on.
                return Completable.fromAction(() -> {
                    File targetDir = new File(manager.bannerDir, "target");
                    // The old target folder is removed first, so banners from an earlier set never
                    // mix with the new ones.
                    BannerManager.deleteRecursively(targetDir);
                    if (!targetDir.exists() && !targetDir.mkdirs()) {
                        throw new IllegalStateException(targetDir.getAbsolutePath() + " mkdirs fail");
                    }
                    for (BannerManager.BannerTarget bannerTarget : targets) {
                        if (!bannerTarget.file.renameTo(bannerTarget.localFile)) {
                            throw new IllegalStateException(bannerTarget.file.getAbsolutePath() + " renameTo "
                                    + bannerTarget.localFile.getAbsolutePath() + " fail");
                        }
                    }
                    // Reached only after every rename succeeded.
                    BannerManager.deleteRecursively((File) argument);
                });
            }
        }
    }
}
