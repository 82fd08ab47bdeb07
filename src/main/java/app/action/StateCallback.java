/*
 * Stores the captured device row through its view model's database when an RxJava chain completes.
 * The write is its own subscription on the io scheduler. So run returns at once on the completing
 * thread, and the row is written later.
 */
package app.action;

import app.model.DeviceInfo;
import app.viewmodel.AppViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Completion end of the "new random pairing password" chain (FragmentActionListener cases 0 and 5):
 * once the accessory took the new password, the device row with it is stored. Kind 3 the ghost
 * box (GhostBoxViewModel), kind 8 the rock light (ZalveVioViewModel2).
 */
public final class StateCallback implements Action {
    public final int kind;
    public final AppViewModel viewModel;
    public final DeviceInfo device;

    public StateCallback(int kind, AppViewModel viewModel, DeviceInfo device) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public void run() {
        // Kind 3 casts to GhostBoxViewModel, and any other kind is treated as ZalveVioViewModel2.
        // So viewModel must be of the class its kind names.
        switch (kind) {
            case 3:
                ((GhostBoxViewModel) viewModel).database.deviceDao().update(device)
                        .subscribeOn(Schedulers.io()).subscribe();
                return;
            default:
                ((ZalveVioViewModel2) viewModel).database.deviceDao().update(device)
                        .subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
