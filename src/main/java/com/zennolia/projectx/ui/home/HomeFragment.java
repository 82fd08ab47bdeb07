package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.b0_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.MutableLiveData;

import actions.FragmentAction;
import banners.BannerIndicator;
import app.state.FragmentCallback;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.AccountManager;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import app.databinding.FragmentHomeBinding;
import app.devicesetup.ActionHomeToLogin;
import app.devicesetup.ActionHomeToSelectVehicle;
import app.devicesetup.HomeBannerDialogObserver;
import app.devicesetup.HomeStateObserver;
import app.devicesetup.HomeTaskCompleteListener;
import app.ui.DataBindingFragment;
import itemclicks.ItemClickHandler;
import navigation.ActionDirections;
import observers.ChangeObserver;
import observers.EventObserver;
import app.ui.observers.UiObserver;
import push.PushService;
import streams.BlockingResult;
import streams.QueryResult;
import utils.LayoutFitUtils;

import java.util.Objects;

/**
 * Home screen with a banner carousel, a device pager, an edit mode and a settings menu item.
 */
public class HomeFragment extends DataBindingFragment<HomeViewModel, FragmentHomeBinding> {

    public BannerAdapter adapter;
    public HomeDeviceAdapter pagerAdapter;
    public androidx.appcompat.app.b_2 dialog;

    @Override
    public final void J(final Bundle savedInstanceState) {
        super.J(savedInstanceState);
        i0(true);
        adapter = new BannerAdapter(new ItemClickHandler(this, 25), new FragmentCallback(this, 26));
        pagerAdapter = new HomeDeviceAdapter(new FragmentAction(this, 21), new HomeDeviceAdapter.HomeCallback() {
        });
        final HomeViewModel viewModel = getViewModel2();
        final QueryResult selection = viewModel.database.selectionDao().selectedIndex();
        // -1 means no stored selection yet
        if (((Integer) new BlockingResult<>(selection).getOrDefault(Integer.valueOf(-1))).intValue() == -1) {
            b0_2.a(viewModel, new ActionHomeToSelectVehicle(true));
        } else if (viewModel.accountManager.loginState.getValue() == AccountManager.LoginState.NONE) {
            b0_2.a(viewModel, new ActionHomeToLogin());
        }
    }

    @Override
    public final void K(final Menu menu) {
        // R identifies this item by its title "Menu", so the two strings must stay equal.
        menu.add("Menu")
                .setIcon(R.drawable.shape_setting)
                .setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean R(final MenuItem item) {
        // Edit mode must hold a value. While editing, the home button is not consumed and does not
        // navigate.
        if (item.getItemId() == android.R.id.home) {
            final Boolean editing = getViewModel2().editMode.getValue();
            Objects.requireNonNull(editing);
            if (editing)
                return false;
            b0_2.a(getViewModel2(), new ActionHomeToSelectVehicle(false));
            return true;
        }
        if (Objects.equals(item.getTitle(), "Menu")) {
            b0_2.a(getViewModel2(), new ActionDirections(R.id.action_home_to_home_setting));
            return true;
        }
        return false;
    }

    @Override
    public final void V() {
        super.V();
        // Refreshes devices and requests a fresh push token on every call to V.
        getViewModel2().deviceManager.refresh();
        PushService.getInstance().fetchToken()
                .addOnCompleteListener(b0(), new HomeTaskCompleteListener(this));
    }

    @Override
    public final void X(final Bundle savedInstanceState, final View view) {
        super.X(savedInstanceState, view);
        getActionBarHelper().o(true);

        // Size and colour the banner indicator from the layout scale
        final IndicatorView indicatorView = getBinding2().indicatorView;
        final LayoutFitUtils fitUtils = this.layoutFitUtils;
        if (fitUtils == null) {
            throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
        }
        // The value before conversion by indicatorView.a is round(scale × 10). For example, scale
        // 1.5 gives 15.
        final int radius = indicatorView.a(LayoutFitUtils.round(fitUtils.scale * 10.0F));
        if (indicatorView.s == indicatorView.u) {
            indicatorView.u = radius;
        }
        indicatorView.s = radius;
        final LayoutFitUtils selectedFitUtils = this.layoutFitUtils;
        if (selectedFitUtils == null) {
            throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
        }
        indicatorView.u = indicatorView.a(LayoutFitUtils.round(selectedFitUtils.scale * 10.0F));
        indicatorView.r = 1;
        indicatorView.m = ContextCompat.getColor(d0(), R.color.light);
        indicatorView.n = ContextCompat.getColor(d0(), R.color.primary);

        final Banner banner = getBinding2().banner;
        final BannerIndicator oldIndicator = banner.c;
        // The previous indicator view is removed first so the banner never holds two indicators.
        if (oldIndicator != null) {
            banner.removeView(oldIndicator.getView());
        }
        banner.c = indicatorView;
        banner.setAdapter(this.adapter);

        getBinding2().recyclerView.setAdapter(pagerAdapter);

        final HomeViewModel viewModel = getViewModel2();
        viewModel.deviceManager.bannerData.observe(A(), new HomeBannerDialogObserver(this, 0));
        viewModel.devices.observe(A(), new HomeStateObserver(this, 0));
        viewModel.editMode.observe(A(), new ChangeObserver(this, 18));
        viewModel.status.observe(A(), new UiObserver(this, 18));
        viewModel.messageEvent.observeEvent(A(), new EventObserver(this, 14));
        viewModel.deleteCheckEvent.observeEvent(A(), new HomeBannerDialogObserver(this, 1));
        viewModel.loading.observe(A(), new HomeStateObserver(this, 1));
    }

    @Override
    public final boolean consumesBackPress() {
        final HomeViewModel vm = getViewModel2();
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
