package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentWcSettingDeviceInfoBinding;
import app.model2.Checks;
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
    public final void J(Bundle bundle) {
        super.J(bundle);
        // The version string from the navigation arguments is kept as-is and shown unchanged in X.
        deviceInfo = WCSettingDeviceInfoFragmentArgs.fromBundle(c0()).getVersion();

    }


    @Override
    public final void X(Bundle bundle, View view) {
        super.X(bundle, view);

        getBinding().deviceInfo.setText(deviceInfo);


        // Both connection-state events are watched, as on the other setting screens.
        Checks.eventFor(HeadLightFragment.CONNECT_STATE_EVENT).observeEvent(A(), new DeviceStateObserver(this, 3));
        Checks.eventFor(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observeEvent(A(), new SwitchingCallback(this, 27));
    }


    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCSettingDeviceInfoViewModel.WCSettingDeviceInfoViewModelFactory(this);
    }
}
