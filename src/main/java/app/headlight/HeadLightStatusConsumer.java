/*
 * Kind 0 passes a Throwable to handleError. Any other kind reads the item as a DeviceInfo and
 * calls connect on the view model with a label and the item's data.
 */
package app.headlight;

import app.model.DeviceInfo;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeadLightStatusConsumer implements Consumer {
    public final int kind;
    public final HeadLightViewModel viewModel;

    public HeadLightStatusConsumer(HeadLightViewModel headLightViewModel, int i) {
        this.kind = i;
        this.viewModel = headLightViewModel;
    }

    @Override
    public final void accept(Object obj) {
        HeadLightViewModel headLightViewModel;
        DeviceInfo marker;
        switch (this.kind) {
            case 0:
                this.viewModel.handleError((Throwable) obj);
                return;
            default:
                headLightViewModel = this.viewModel;
                marker = (DeviceInfo) obj;
                // The result of getClass is unused; the call only dereferences the view model, so
                // a null view model throws NullPointerException here.
                headLightViewModel.getClass();
                // The label is read through a cast to app.model.SceneMarker, so a DeviceInfo of
                // another subtype throws ClassCastException.
                headLightViewModel.connect(((app.model.SceneMarker) marker).channels.label, marker.data);
                return;
        }
    }
}
