/*
 * Keeps the popupHomeAction argument for the device-info screen. The factory reads it from the
 * fragment's navigation arguments and passes it to a constructor that, unlike the other view
 * models here, takes no Application.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.nav.args.WCSettingDeviceInfoFragmentArgs;
import app.viewmodel.FragmentViewModelFactory;
import app.viewmodel.PlainViewModel;

public final class WCSettingDeviceInfoViewModel extends PlainViewModel {

    public final int popupHomeAction;

    public WCSettingDeviceInfoViewModel(int popupHomeAction) {

        this.popupHomeAction = popupHomeAction;
    }

    public static final class WCSettingDeviceInfoViewModelFactory extends FragmentViewModelFactory {

        public final int popupHomeAction;


        @Override
        public final ViewModel createViewModel(Application application) {
            return new WCSettingDeviceInfoViewModel(popupHomeAction);
        }

        public WCSettingDeviceInfoViewModelFactory(Fragment fragment) {
            super(fragment);

            WCSettingDeviceInfoFragmentArgs args = WCSettingDeviceInfoFragmentArgs.fromBundle(fragment.requireArguments());
            // Copied once here; requireArguments throws IllegalStateException if the fragment has
            // no arguments.
            popupHomeAction = args.getPopupHomeAction();
        }
    }
}
