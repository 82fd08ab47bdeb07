/*
 * Shows the text from the getVersion navigation argument on the device-info screen, and listens to
 * two connection-state events while the view exists.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentWcSettingDeviceInfoBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.gallery.DeviceStateObserver;
import app.nav.args.WCSettingDeviceInfoFragmentArgs;
import app.zalvevio.SwitchingCallback;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

public class WCSettingDeviceInfoFragment extends DataBindingFragment<WCSettingDeviceInfoViewModel, FragmentWcSettingDeviceInfoBinding> {

    public static final int DEFAULT_VALUE = 0;


    public String deviceInfo;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read in onCreate, so the text survives view recreation; requireArguments throws if the
        // fragment has no bundle.
        deviceInfo = WCSettingDeviceInfoFragmentArgs.fromBundle(requireArguments()).getVersion();

    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        getBinding().deviceInfo.setText(deviceInfo);


        // Both observers are bound to the view lifecycle, so they stop with the view and are
        // registered again each time it is recreated.
        LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).observe(getViewLifecycleOwner(), new DeviceStateObserver(this, 3));
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new SwitchingCallback(this, 27));
    }


    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCSettingDeviceInfoViewModel.WCSettingDeviceInfoViewModelFactory(this);
    }
}
