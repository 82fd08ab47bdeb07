/*
 * Home screen showing a banner pager and a device list. On create it reads the stored vehicle
 * selection and the login type and may navigate away at once. The view wires a scaled indicator
 * into the banner and observes banners, devices, edit mode, status, messages, delete checks and
 * loading, all with the view lifecycle. Edit mode changes what the up button and back press do.
 */
package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.b0_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.MutableLiveData;

import app.auth.callback.TaskCallback;
import app.rx2.TaggedCallback;
import app.state.FragmentCallback;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.AccountManager;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.Indicator;
import com.to.aboomy.pager2banner.IndicatorView;

import app.databinding.FragmentHomeBinding;
import app.devicesetup.ActionHomeToLogin;
import app.devicesetup.ActionHomeToSelectVehicle;
import app.devicesetup.HomeBannerDialogObserver;
import app.devicesetup.HomeStateObserver;
import app.devicesetup.HomeTaskCompleteListener;
import app.ui.DataBindingFragment;
import androidx.navigation.ActionOnlyNavDirections;
import app.ui.observers.ChangeObserver;
import app.ui.observers.ObserverDispatcher;
import app.ui.observers.UiObserver;
import app.sensors.ViewScaler;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Objects;

public class HomeFragment extends DataBindingFragment<HomeViewModel, FragmentHomeBinding> {

    public BannerAdapter adapter;
    public HomeDeviceAdapter pagerAdapter;
    // The device list adapter under the name the edit-mode observer reads it by.
    public HomeDeviceAdapter deviceAdapter;
    public androidx.appcompat.app.AlertDialog dialog;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        adapter = new BannerAdapter(new TaskCallback(this, 25), new FragmentCallback(this, 26));
        pagerAdapter = new HomeDeviceAdapter(new TaggedCallback(this, 21), new HomeFragmentCallback(this));
        // Same instance as pagerAdapter.
        deviceAdapter = pagerAdapter;
        final HomeViewModel viewModel = getViewModel();
        // blockingFirst blocks the calling thread until the query emits; if it completes empty,
        // the default -1 is used.
        final Flowable<Integer> selection = viewModel.database.selectionDao().selectedIndex();
        // -1 means no stored selection yet
        if ((selection.blockingFirst(Integer.valueOf(-1))).intValue() == -1) {
            b0_2.a(viewModel, new ActionHomeToSelectVehicle(true));
        } else if (viewModel.connectionManager.loginType.getValue() == AccountManager.LoginType.NONE) {
            b0_2.a(viewModel, new ActionHomeToLogin());
        }
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // The item gets no id, so onOptionsItemSelected finds it by its title, "Menu".
        menu.add("Menu")
                .setIcon(R.drawable.shape_setting)
                .setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // editMode must hold a value; while editing, the up button is not handled.
        if (item.getItemId() == android.R.id.home) {
            final Boolean editing = getViewModel().editMode.getValue();
            Objects.requireNonNull(editing);
            if (editing)
                return false;
            b0_2.a(getViewModel(), new ActionHomeToSelectVehicle(false));
            return true;
        }
        if (Objects.equals(item.getTitle(), "Menu")) {
            b0_2.a(getViewModel(), new ActionOnlyNavDirections(R.id.action_home_to_home_setting));
            return true;
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Banners are fetched on every start, not only the first.
        getViewModel().deviceManager.fetchBanners();
        // The completion listener is registered with the activity as its scope.
        m8.d_2.b().fetchAndActivate()
                .addOnCompleteListener(requireActivity(), new HomeTaskCompleteListener(this));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActionBarHelper().setDisplayHomeAsUpEnabled(true);

        // Size and colour the banner indicator from the layout scale
        final IndicatorView indicatorView = getBinding().indicatorView;
        // layoutFitter must be set before this runs, or the fragment fails fast.
        final ViewScaler fitUtils = this.layoutFitter;
        if (fitUtils == null) {
            throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
        }
        // Both indicator sizes come from scaleFactor times 10 before roundScale: a scale factor of
        // 1.5 gives 15.0.
        final int radius = indicatorView.a(ViewScaler.roundScale(fitUtils.scaleFactor * 10.0F));
        if (indicatorView.s == indicatorView.u) {
            indicatorView.u = radius;
        }
        indicatorView.s = radius;
        final ViewScaler selectedFitUtils = this.layoutFitter;
        if (selectedFitUtils == null) {
            throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
        }
        indicatorView.u = indicatorView.a(ViewScaler.roundScale(selectedFitUtils.scaleFactor * 10.0F));
        indicatorView.r = 1;
        // Colours are resolved through ContextCompat against this fragment's context.
        indicatorView.m = ContextCompat.getColor(requireContext(), R.color.light);
        indicatorView.n = ContextCompat.getColor(requireContext(), R.color.primary);

        final Banner banner = getBinding().banner;
        // The view of any existing Indicator is removed first, so the banner does not keep a stale
        // indicator view.
        final Indicator oldIndicator = banner.c;
        if (oldIndicator != null) {
            banner.removeView(oldIndicator.getView());
        }
        banner.c = indicatorView;
        banner.setAdapter(this.adapter);

        getBinding().recyclerView.setAdapter(pagerAdapter);

        final HomeViewModel viewModel = getViewModel();
        // Every observer uses the view lifecycle, so a recreated view does not get duplicate
        // observers.
        viewModel.deviceManager.banners.observe(getViewLifecycleOwner(), new HomeBannerDialogObserver(this, 0));
        viewModel.devices.observe(getViewLifecycleOwner(), new HomeStateObserver(this, 0));
        viewModel.editMode.observe(getViewLifecycleOwner(), new ChangeObserver(this, 18));
        viewModel.status.observe(getViewLifecycleOwner(), new UiObserver(this, 18));
        viewModel.messageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 14));
        viewModel.deleteCheckEvent.observe(getViewLifecycleOwner(), new HomeBannerDialogObserver(this, 1));
        viewModel.loading.observe(getViewLifecycleOwner(), new HomeStateObserver(this, 1));
    }

    @Override
    public void onDestroyView() {
        // The tile adapter outlives the view, so it is detached to let the old list go.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * The first back press in edit mode only leaves edit mode and is consumed; otherwise it
     * returns false. editMode must hold a value.
     */
    @Override
    public final boolean consumesBackPress() {
        final HomeViewModel vm = getViewModel();
        MutableLiveData<Boolean> editMode = vm.editMode;
        final Boolean editing = editMode.getValue();
        Objects.requireNonNull(editing);
        if (editing) {
            editMode.setValue(false);
            return true;
        }
        return false;
    }
}
