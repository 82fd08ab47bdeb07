/*
 * An RxJava Action that does one of six jobs picked by kind, casting target, first and second to
 * the types that job expects. Kinds 0 to 4 have their own cases and any other value falls through
 * to the thumbnail refresh, so a creator must pair each kind with matching argument types or run
 * fails with a ClassCastException. Every throwable raised inside, checked ones included, leaves
 * run unchanged through rethrow.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.wc_gallery.ThumbnailAdapter;

import app.device.DeviceSettings;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable implements Action {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            // Stays null unless kind 2 finds a map entry above the signal floor.
            String address = null;
            Object second = this.second;
            Object first = this.first;
            Object target = this.target;
            switch (kind) {
                case 0:
                    DeviceManager deviceController = (DeviceManager) target;
                    String deviceId = (String) first;
                    // The write result carries its failure in a field rather than throwing, so it
                    // is rethrown here to fail the surrounding Rx chain.
                    Exception error = (Exception) deviceController.requireDevice(null, deviceId).writeFullStatus(deviceId, true, (DeviceSettings) second).error;
                    if (error != null) {
                        throw error;
                    }
                    break;
                case 1:
                    GhostBoxViewModel.GhostBoxConnectionListener connectCallback = (GhostBoxViewModel.GhostBoxConnectionListener) target;
                    DeviceManager deviceController2 = connectCallback.viewModel.deviceManager;
                    // Reconnection is allowed before each LiveData is marked connected;
                    // LiveData.setValue must be called on the main thread.
                    deviceController2.allowReconnect((String) first);
                    for (MutableLiveData<DeviceState> mutableLiveData : (List<MutableLiveData<DeviceState>>) second) {
                        mutableLiveData.setValue(DeviceState.STATE_CONNECTED);
                    }
                    break;
                case 2:
                    GhostBoxViewModel2 ghostBoxViewModel2 = (GhostBoxViewModel2) target;
                    HashMap<String, Integer> hashMap = (HashMap<String, Integer>) first;
                    boolean[] connecting = (boolean[]) second;
                    // An empty map means the scan found nothing, so only the scan handle is
                    // cleared and no connection starts.
                    if (hashMap.size() > 0) {
                        ghostBoxViewModel2.stopScanning();
                        // Pick the device with the strongest signal
                        int bestSignal = -1000;
                        for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                            int intValue = entry.getValue().intValue();
                            if (intValue > bestSignal) {
                                bestSignal = intValue;
                                address = entry.getKey();
                            }
                        }
                        // connecting is a one-element array shared with the creator, so setting it
                        // here stops a later run from connecting a second time.
                        if (ghostBoxViewModel2.isStarted && address != null && !connecting[0]) {
                            connecting[0] = true;
                            ghostBoxViewModel2.deviceManager.connectWithListener(ghostBoxViewModel2.getApplication(), address, ghostBoxViewModel2.connectionCallback, ghostBoxViewModel2.deviceKey, true);
                            ghostBoxViewModel2.connectedAddress = address;
                            break;
                        }
                    } else {
                        ghostBoxViewModel2.scanDisposable = null;
                        break;
                    }
                    break;
                case 3:
                    PresetDetailViewModel presetDetailViewModel = (PresetDetailViewModel) target;
                    byte[] data = (byte[]) first;
                    Runnable runnable = (Runnable) second;
                    // The data is set before saving; the save runs on the io scheduler and
                    // runnable is called right away without waiting for it to finish.
                    presetDetailViewModel.preset.data = data;
                    presetDetailViewModel.addDisposable(presetDetailViewModel.database.presetDao().save(presetDetailViewModel.preset).subscribeOn(Schedulers.io()).subscribe());
                    runnable.run();
                    break;
                case 4:
                    ((DeviceListViewModel2) target).sendCommand((BroadcastListAdapter.BroadcastItem) first, (byte[]) second);
                    break;
                default:
                    ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) target;
                    WCFile wcFile = (WCFile) first;
                    Context context = (Context) second;
                    // Holders are held weakly, so cleared references are skipped; a position of -1
                    // means the holder is not bound to a row.
                    for (WeakReference weakReference : (Collection<WeakReference>) thumbnailAdapter.holders.values()) {
                        ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder = (ThumbnailAdapter.ThumbnailViewHolder) weakReference.get();
                        if (thumbnailViewHolder != null) {
                            int position = thumbnailViewHolder.getAdapterPosition();
                            if (position != -1 && Objects.equals(wcFile, thumbnailAdapter.getCurrentList().get(position))) {
                                // Refreshes only the row that shows this file, with a null
                                // payload.
                                thumbnailAdapter.notifyItemRangeChanged(position, 1, null);
                            }
                        }
                    }
                    // The pending callback is cleared before the next download starts so the
                    // adapter can set a new one.
                    thumbnailAdapter.pendingCallback = null;
                    thumbnailAdapter.downloadNext(context);
                    break;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown as is; the
        // method never returns normally, and its RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
