/*
 * Bundles many small callbacks into one class. Each instance pairs a target object with a kind
 * number, and every interface method casts the target to the type that kind expects before acting
 * on it. Methods that switch on kind send any unlisted value to their default case, so a kind
 * paired with the wrong target type fails with ClassCastException when the callback fires. The
 * callbacks cover a connection status relay, Rx mapping functions, Rx error consumers, activity
 * results, a lifecycle-owner lookup and a blocking Completable bridge.
 */
package app.devicesetup;

import android.content.Intent;
import android.os.Looper;

import androidx.activity.i_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.action.ActionClickListener;
import app.ble.cascade.BleDevice;
import app.sensors.WifiScanner;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.ListItemHolder;
import app.ui.listeners.DialogActionClickListener;


import app.ble.gatt.BleConnection;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.RemoteFileClient;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.login.PortraitAppleLoginActivity;
import com.zennolia.projectx.ui.menu.MenuListAdapter;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import connection.ConnectionManager;
import errors.ResponseException;
import androidx.loader.app.LoaderManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

public final class MultiCallback implements ta.e_2, ActivityResultCallback, MenuListAdapter.ItemClickListener, Consumer, Function, ConnectionManager.StatusListener, ListItemHolder.ItemListener, io.reactivex.rxjava3.core.CompletableOnSubscribe {
    /**
     * Every method reads the same kind value, but each method lists only its own cases and sends
     * every other value to its default branch.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStatusChanged(ConnectionManager.ConnectionState connectionState) {
        // Ignores kind: the target must be a ConnectionManager, and the new state is handed to its
        // static notifyStatus.
        ConnectionManager.notifyStatus((ConnectionManager) this.target, connectionState);
    }

    @Override
    public final Object apply(Object arg) throws ResponseException {
        int rc = this.kind;
        Object target = this.target;
        switch (rc) {
            case 8:
                RemoteFileClient remoteFileClient = (RemoteFileClient) target;
                File zipFile = ((File) arg);
                remoteFileClient.getClass();
                // Maps a downloaded File to the result of opening it as a zip through
                // RemoteFileClient.
                return RemoteFileClient.openZipFile(zipFile);
            case 16:
                BleDevice bleDevice = (BleDevice) target;
                // Maps to the entry set of the characteristics map built over the device's own
                // connection.
                return bleDevice.initCharacteristics(bleDevice.connection).entrySet();
            default:
                // Every other kind ignores the input. It starts a Wi-Fi scan on the scanner's
                // manager and wraps the returned value in a one-item Flowable.
                return io.reactivex.rxjava3.core.Flowable.just(((WifiScanner) target).manager.startScan());
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // These kinds are error consumers that post the Throwable's message to a view model's
            // messageEvent. That message may be null.
            case 3:
                ((ZalveVioViewModel2) this.target).messageEvent.post(((Throwable) obj).getMessage());
                return;
            case 4:
                ((ZalveVioViewModel2.DeviceStateListener) this.target).outer.messageEvent.post(((Throwable) obj).getMessage());
                return;
            case 6:
                ((ZalveVioEditViewModel) this.target).messageEvent.post(((Throwable) obj).getMessage());
                return;
            case 7:
                ((ZalveVioSettingViewModel) this.target).messageEvent.post(((Throwable) obj).getMessage());
                return;
            case 10:
                WCFileDownloadViewModel wCFileDownloadViewModel = (WCFileDownloadViewModel) this.target;
                // Here the input is ignored and -1 is posted to deleteProgressEvent instead of a
                // message.
                wCFileDownloadViewModel.deleteProgressEvent.post(-1);
                return;
            default:
                ((WCSettingViewModel) this.target).messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        boolean failed = true;
        Intent intent = null;
        switch (kind) {
            case 1:
                PortraitAppleLoginActivity portraitAppleLoginActivity = (PortraitAppleLoginActivity) target;
                g3.b_2 idpResponse = (g3.b_2) result;
                portraitAppleLoginActivity.getClass();
                int resultCode = idpResponse.b;
                // -1 is Activity.RESULT_OK, so any other result code counts as a failure.
                if (resultCode == -1) {
                    failed = false;
                }
                if (failed) {
                    // On failure the user is signed out, and the response, when present, is
                    // attached as the extra_idp_response extra.
                    Set<String> providers = f3.e_2.c;
                    f3.e_2.b(x6.e_2.c()).signOut(portraitAppleLoginActivity);
                    f3.j_2 response = idpResponse.a;
                    if (response != null) {
                        intent = new Intent().putExtra("extra_idp_response", response);
                    }
                }
                // Both outcomes pass the original result code back and finish the activity. On
                // success the intent stays null.
                portraitAppleLoginActivity.setResult(resultCode, intent);
                portraitAppleLoginActivity.finish();
                return;
            default:
                SelectMusicFragment selectMusicFragment = (SelectMusicFragment) target;
                Boolean granted = (Boolean) result;
                String[] columns = SelectMusicFragment.PROJECTION_COLUMNS;
                selectMusicFragment.getClass();
                // A denied permission shows a dialog that can't be cancelled. Its positive and
                // negative buttons get their own click listeners, and its neutral button just
                // closes it.
                if (!granted.booleanValue()) {
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(selectMusicFragment.requireContext());
                    builder.setTitle(R.string.label_require_permissions);
                    builder.setMessage(R.string.msg_require_external_storage_permissions);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.label_confirm_upper, new DialogActionClickListener(selectMusicFragment, 13));
                    builder.setNegativeButton(R.string.label_setting_upper, new ActionClickListener(selectMusicFragment, 8));
                    builder.setNeutralButton(R.string.label_cancel_upper, null);
                    builder.show();
                    return;
                }
                // LoaderManager.restartLoader(0, null, fragment), which the shrinker had inlined.
                LoaderManager.getInstance(selectMusicFragment).restartLoader(0, null, selectMusicFragment);
                return;
        }
    }

    @Override
    public final androidx.lifecycle.LifecycleOwner h() {
        int kind = this.kind;
        Object target = this.target;
        Fragment fragment;
        switch (kind) {
            case 0:
                fragment = (SelectWifiDeviceFragment) target;
                break;
            case 9:
                fragment = (WCGalleryFragment) target;
                break;
            default:
                fragment = (WCSettingOptionListFragment) target;
                break;
        }
        return fragment.getViewLifecycleOwner();
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        Completable task = (Completable) this.target;
        try {
            task.blockingAwait();
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
