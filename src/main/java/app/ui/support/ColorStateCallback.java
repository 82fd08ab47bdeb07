/*
 * Consumes items emitted by RxJava streams for a NameStepViewModel; the kind fixed at construction
 * decides how each item is read.
 */
package app.ui.support;

import android.graphics.Color;

import relation.DeviceListResponse;
import app.model.LightState;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;

/**
 * CLASS: ColorStateCallback.java
 * Type: Listener
 * DESC: Receives device responses and light states for a NameStepViewModel
 */
public final class ColorStateCallback implements io.reactivex.rxjava3.functions.Consumer {

    /**
     * 0 reads items as DeviceListResponse and any other value reads them as LightState; an item of
     * the other type throws ClassCastException.
     */
    public final int kind;
    public final NameStepViewModel viewModel;

    public ColorStateCallback(NameStepViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                DeviceListResponse VtReceiver = (DeviceListResponse) obj;
                viewModel.getClass();
                DeviceType deviceType = VtReceiver.type;
                return;
            default:
                // the light's maximum color becomes the selected color
                LightState lightState = (LightState) obj;
                // Alpha is fixed at 255. For maxRed 255, maxGreen 128 and maxBlue 0, this stores
                // the packed int 0xFFFF8000 in selectedIndex.
                viewModel.selectedIndex.setValue(Color.argb(255, lightState.maxRed, lightState.maxGreen, lightState.maxBlue));
        }
    }
}
