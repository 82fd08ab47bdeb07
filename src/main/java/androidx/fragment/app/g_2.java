/*
 * Holds six reactive callbacks that share the fields first and second, whose types depend on kind;
 * each interface method serves only some kinds. apply maps a device list to the keys to update.
 * The Single subscribe unpacks a zip, and the Observable subscribe lists banner download targets.
 * accept handles gallery delete progress or a failed pair check, and the Completable subscribe
 * deletes an account or stores an emitter. apply and both the Single and Observable subscribes
 * never read kind, so they cast the fields the same way for every instance.
 */
package androidx.fragment.app;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.BannerItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.device.DeviceConfig;
import app.model.LightState;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import relation.DeviceListResponse;
import types.PairState;

/**
 * Lambda group of the app, shrunk into this package: (kind, first, second). One case per caller;
 * add yours.
 * Kind 10 (RemoteFileClient.openZipFile, SingleOnSubscribe): unpacks the zip file (second) into
 * the folder (first) and emits the unpacked files as File[], in zip order.
 * Kind 9 (DeferredActionRunnable): a ghost box reported its channel config; every keypad key
 * paired to that ghost box takes it over. Maps the keypads to the keys to store.
 * Kind 11 (GhostBoxViewModel connection listener, Consumer): the pair-state check after node 0
 * connected failed; the keypad address (second) may reconnect and the error is shown.
 * Kind 5 (HisiliconCamera.runAfterEvent, CompletableOnSubscribe): parks the emitter under the
 * event tag (second) in the camera's (first) pendingCancels; the camera event completes it.
 * Kind 6 (HomeSettingFragment's delete account, CompletableOnSubscribe): deletes the account.
 * Kind 7 (BannerManager.cacheBanners, ObservableOnSubscribe): emits one download target in the
 * cache folder (first) for each banner item (second), creating the folder first.
 */
public final class g_2 implements Function<Object, Object>, SingleOnSubscribe<Object>, ObservableOnSubscribe<Object>,
        io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.rxjava3.core.CompletableOnSubscribe {

    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        // Every kind runs this branch; value must be a List of DeviceListResponse, and first the
        // ghost box address.
        switch (kind) {
            case 9:
            default: {
                String address = (String) first;
                DeviceConfig config = (DeviceConfig) second;
                ArrayList<LightState> keys = new ArrayList<>();
                for (DeviceListResponse response : (List<DeviceListResponse>) value) {
                    for (LightState key : response.lightStates) {
                        // A key qualifies only when it is paired, attached to a ghost box and
                        // names exactly this address; Objects.equals lets a null ghostName simply
                        // fail to match. Example: two responses holding three keys, two of them
                        // paired to this address, give an array of two.
                        if (key.pairState == PairState.STATE_PAIRED && key.ghostType == DeviceType.GHOST_BOX
                                && Objects.equals(key.ghostName, address)) {
                            keys.add(key);
                        }
                    }
                }
                LightState[] keyArr = keys.toArray(new LightState[0]);
                // The same array that goes to the update call is returned; an empty result still
                // reaches the call.
                DeviceManager.applyDeviceUpdates(keyArr, config, false);
                return keyArr;
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        switch (kind) {
            case 10:
            default: {
                File folder = (File) first;
                File zipFile = (File) second;
                ArrayList<File> files = new ArrayList<>();
                // try-with-resources closes the zip on every path, including an early return and
                // errors.
                try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
                    byte[] buffer = new byte[8192];
                    ZipEntry entry;
                    while ((entry = zip.getNextEntry()) != null) {
                        File target = new File(folder, entry.getName());
                        // Both paths are canonical, with ".." and symlinks resolved, so an entry
                        // such as "../x" lands outside the folder and aborts the whole unpack
                        // through onError; the folder itself is accepted.
                        String root = folder.getCanonicalPath();
                        String path = target.getCanonicalPath();
                        if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                            throw new IllegalStateException(entry.getName() + " is outside " + root);
                        }
                        if (entry.isDirectory()) {
                            // Directory entries only create folders and are not listed in the
                            // result.
                            target.mkdirs();
                            continue;
                        }
                        File parent = target.getParentFile();
                        // Missing parents are created because a file entry may come before its
                        // directory entry, or with no directory entry at all.
                        if (parent != null && !parent.exists() && !parent.mkdirs()) {
                            throw new IllegalStateException(parent.getAbsolutePath() + " mkdirs fail");
                        }
                        // The false flag truncates any existing file at that path.
                        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target, false))) {
                            int read;
                            while ((read = zip.read(buffer)) > 0) {
                                // Checked for each chunk; after disposal the method returns
                                // without emitting, leaving the current file part-written and the
                                // earlier files in place.
                                if (emitter.isDisposed()) {
                                    return;
                                }
                                out.write(buffer, 0, read);
                            }
                        }
                        files.add(target);
                    }
                    // Emits only after every entry is written, and the array keeps entry order; an
                    // exception partway through goes to onError, and the files already written
                    // stay on disk.
                    emitter.onSuccess(files.toArray(new File[0]));
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // Runs for any kind; first must be the cache folder, and second a BannerItem array.
        File dir = (File) first;
        // An existing folder is used as it is; if the folder cannot be created, the stream ends
        // with onError before any target is emitted.
        if (!dir.exists() && !dir.mkdirs()) {
            emitter.onError(new IllegalStateException(dir.getAbsolutePath() + " mkdirs fail"));
            return;
        }
        for (BannerItem bannerItem : (BannerItem[]) second) {
            emitter.onNext(new BannerManager.BannerTarget(dir, bannerItem));
        }
        // An empty array completes with no items.
        emitter.onComplete();
    }

    @Override
    public void accept(Object value) {
        if (kind == 13) {
            // The gallery's delete (FragmentActionListener case 7): the camera or the local store
            // emits the files deleted so far; the share of the selection is posted as progress.
            com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel viewModel =
                    (com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel) first;
            // Example: with 4 files selected, 1 deleted posts 25 and 4 deleted posts 100; an empty
            // selection posts 100 directly, which avoids dividing by zero.
            int total = ((java.util.List) second).size();
            int deleted = ((java.util.List) value).size();
            viewModel.deleteProgressEvent.post(total == 0 ? 100 : deleted * 100 / total);
            return;
        }
        // Only kinds 11 and 13 have consumer behaviour; any other kind throws from accept.
        if (kind != 11) {
            throw new IllegalStateException("no consumer case for kind " + kind);
        }
        com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel viewModel =
                ((com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel.GhostBoxConnectionListener) first).viewModel;
        // Reconnecting is allowed again before the message is posted; the posted message is null
        // if the error has none.
        viewModel.deviceManager.allowReconnect((String) second);
        viewModel.messageEvent.post(((Throwable) value).getMessage());
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        if (kind == 6) {
            // Kind 6 (HomeSettingFragment's delete account, FragmentActionListener case 2): the
            // account manager (first) deletes the signed-in account through AuthUI with the
            // activity (second, a weak reference); the stored login type drops to NONE.
            com.zennolia.projectx.manager.AccountManager manager = (com.zennolia.projectx.manager.AccountManager) first;
            // get() returns null once the activity has been collected; requireNonNull then throws
            // inside subscribe, which Completable.create reports as onError.
            android.app.Activity activity = (android.app.Activity) ((java.lang.ref.WeakReference) second).get();
            Objects.requireNonNull(activity, "activity ref is null");
            // The stored login type changes only on success, and before onComplete, so subscribers
            // already see NONE; on failure it is left as it was.
            f3.e_2.b(x6.e_2.c()).delete(activity).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    manager.persistLoginType(com.zennolia.projectx.manager.AccountManager.LoginType.NONE);
                    emitter.onComplete();
                } else {
                    emitter.onError(task.getException());
                }
            });
            return;
        }
        // Kind 5 only stores the emitter, and the Completable stays pending until something else
        // completes or fails it; any other unlisted kind throws.
        if (kind != 5) throw new IllegalStateException("unknown g_2 kind " + kind);
        ((com.zennolia.projectx.camera.hisilicon.HisiliconCamera) first).pendingCancels.put((String) second, emitter);
    }
}
