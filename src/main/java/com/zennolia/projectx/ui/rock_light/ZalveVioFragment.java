package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.n_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.action.DismissDialogClickListener2;
import app.ui.DataBindingFragment;
import buttons.DialogButtonListener;
import app.ui.common.GroupEditAdapter;
import app.ui.common.ImmersiveDialogBuilder;
import contracts.ResultContract;
import app.databinding.ZalveVioFragmentBinding;
import app.ui.observers.FragmentDismissClickListener;
import app.zalvevio.ActionZalveVioToZalveVioSettingCategoryList;
import app.zalvevio.ZalveVioDialogObserver;
import app.zalvevio.ZalveVioDialogObserver2;
import app.zalvevio.ZalveVioErrorDisplay;
import app.zalvevio.ZalveVioFragmentObserver2;
import app.zalvevio.ZalveVioPagerAdapter;
import app.zalvevio.ZalveVioPanelCallbacks;
import app.zalvevio.ZalveVioRefreshRunnable;
import app.zalvevio.ZalveVioSnackbarObserver;
import app.zalvevio.ZalveVioStateObserver;
import app.zalvevio.SwitchingCallback;
import subscribers.CallbackPair;
import tasks.RequestTask;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.DeviceSyncTask;
import com.zennolia.projectx.manager.PointMap;
import com.zennolia.projectx.model.DeviceState;

import java.util.HashMap;
import java.util.Objects;

/**
 * Main rock light screen. It holds a pager of panels that only code can move, a banner pager of
 * group-edit panels, and a "Menu" action that opens the settings category list, but only while the
 * device is connected.
 */
public class ZalveVioFragment extends DataBindingFragment<ZalveVioViewModel2, ZalveVioFragmentBinding> {

    /**
     * The key is the class name with a suffix appended, so renaming this class changes the key.
     */
    public static final String SELECT_INDEX_KEY = ZalveVioFragment.class.getName().concat("ROCK_LIGHT_SELECT_INDEX");
    /**
     * Built from ZalveVioLightFragment's class name, not this one's. The prism cycle, save
     * preset, scan and select preset screens all look up the same event source through this
     * constant, so renaming that class changes what they observe.
     */
    public static final String LIVE_CONNECT_STATE_KEY = ZalveVioLightFragment.class.getName().concat("LIVE_ROCK_LIGHT_CONNECT_STATE");

    public final n_2 enableBluetoothLauncher = (n_2) a0(
            new SwitchingCallback(this, 2), new ResultContract()
    );
    public AlertDialog dialog;
    public GroupEditAdapter pagerAdapter;

    @Override
    public final void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        i0(true);
    }

    @Override
    public final void K(Menu menu) {
        // The item handler below finds this item only by the title "Menu", so both strings must
        // stay identical.
        menu.add("Menu")
                .setIcon(R.drawable.shape_menu)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean R(MenuItem item) {
        // Any item titled "Menu" is handled here. Every other item returns false so it can be
        // handled elsewhere.
        if (Objects.equals(item.getTitle(), "Menu")) {
            DeviceState deviceState = getViewModel2().deviceState.getValue();
            // Navigation happens only in STATE_CONNECTED. Every other state, including null, shows
            // the need-connect dialog instead.
            if (deviceState == DeviceState.STATE_CONNECTED) {
                ZalveVioViewModel2 vm = getViewModel2();
                int id = vm.zalveVioId;
                // activeGroup must be a valid index into groupEnabled. Name and version are sent
                // only for an enabled group; otherwise both are empty strings.
                boolean groupEnabled = vm.groupEnabled[vm.activeGroup];
                String name = groupEnabled ? vm.deviceName : "";
                String version = groupEnabled ? vm.deviceVersion : "";
                b0_2.a(vm, new ActionZalveVioToZalveVioSettingCategoryList(
                        id, vm.zalveVioAddress, name, version
                ));
            } else {
                showNeedConnectDialog();
            }
            // The item counts as handled whether or not navigation happened.
            return true;
        }
        return false;
    }

    @Override
    public final void V() {
        super.V();
        ZalveVioViewModel2 vm = getViewModel2();
        // Sending is switched back on before the held payload is passed to setPayload again.
        vm.sendEnabled = true;
        vm.setPayload(vm.payload);
    }

    @Override
    public final void W() {
        ZalveVioViewModel2 vm = getViewModel2();
        // Sending stays off from here until sendEnabled is set true again in V.
        vm.sendEnabled = false;
        K = true;
    }

    @Override
    public final void X(Bundle savedInstanceState, View view) {
        super.X(savedInstanceState, view);
        // Configure ViewPager2
        getBinding2().pager.setOffscreenPageLimit(2);
        getBinding2().pager.setAdapter(
                new ZalveVioPagerAdapter(getViewModel2().zalveVioId, this, getViewModel2().zalveVioAddress)
        );
        // Pages change only from code; swiping is disabled.
        getBinding2().pager.setUserInputEnabled(false);
        // init observers
        getViewModel2().groupSelecting.observe(getViewLifecycleOwner(), new ZalveVioFragmentObserver2(this, 0));
        getViewModel2().busy.observe(getViewLifecycleOwner(), new ZalveVioDialogObserver2(this, 0));
        getViewModel2().cameraReady.observe(getViewLifecycleOwner(), new ZalveVioStateObserver(this, 0));
        getViewModel2().deviceInfo.observe(getViewLifecycleOwner(), new ZalveVioFragmentObserver2(this, 1));
        getViewModel2().messageEvent.observeEvent(getViewLifecycleOwner(), new ZalveVioSnackbarObserver(this, 1));
        getViewModel2().messages.observe(getViewLifecycleOwner(), new ZalveVioDialogObserver(this, 1));
        getViewModel2().deviceState.observe(getViewLifecycleOwner(), new ZalveVioDialogObserver2(this, 1));
        getViewModel2().transBackEvent.observeEvent(getViewLifecycleOwner(), new ZalveVioStateObserver(this, 1));
        pagerAdapter = new GroupEditAdapter(u(), new ZalveVioPanelCallbacks(this));
        getBinding2().bannerPager.setAdapter(pagerAdapter);
        // As with the main pager, the banner pager is moved only from code.
        getBinding2().bannerPager.setUserInputEnabled(false);
        getViewModel2().showOtaEvent.observeEvent(getViewLifecycleOwner(), new ZalveVioFragmentObserver2(this, 2));
        getViewModel2().showPreparingEvent.observeEvent(getViewLifecycleOwner(), new ZalveVioSnackbarObserver(this, 2));
        getViewModel2().showNotConnectEvent.observeEvent(getViewLifecycleOwner(), new ZalveVioSnackbarObserver(this, 0));
        getViewModel2().bluetoothDisabledEvent.observeEvent(getViewLifecycleOwner(), new ZalveVioDialogObserver(this, 0));
        // This is checked once each time the view is built. A disabled state raises the Bluetooth
        // prompt immediately instead of waiting for bluetoothDisabledEvent.
        if (!getViewModel2().permissionChecker.isEnabled()) {
            showBluetoothDisabledDialog();
        }
    }

    /**
     * Always returns the banner pager to page 0. Returns true when not editing, false when editing
     * while not busy, and true when editing while busy, after closing the panels.
     */
    @Override
    public final boolean consumesBackPress() {
        ViewPager2 pager = getBinding2().bannerPager;
        pager.setCurrentItem(0);
        ZalveVioViewModel2 vm = getViewModel2();
        if (vm.editController.isEditing()) {
            MutableLiveData<Boolean> busy = vm.busy;
            Boolean value = busy.getValue();
            // busy must hold a value while editing; a null throws here.
            Objects.requireNonNull(value);
            if (!value) {
                return false;
            }
            MutableLiveData<Boolean> panelShown = vm.panelShown;
            Boolean hidden = Boolean.FALSE;
            // The panel, camera and sub-panel flags are all cleared with the same FALSE value
            // before the back event is posted.
            panelShown.setValue(hidden);
            vm.cameraReady.setValue(hidden);
            vm.subPanelShown.setValue(hidden);
            vm.transBackEvent.post(Boolean.TRUE);
            // busy is cleared last, after transBackEvent has been posted.
            busy.setValue(hidden);
        }
        return true;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioViewModel2.ZalveVioViewModelFactory(this);
    }

    /**
     * With ignoreMargin true, all six options return to their start positions. With false, their
     * current offsets are sent to the device.
     */
    public final void applyLightLayout(boolean ignoreMargin) {
        if (ignoreMargin) {
            getBinding2().optionOne.resetPosition();
            getBinding2().optionTwo.resetPosition();
            getBinding2().optionThree.resetPosition();
            getBinding2().optionFour.resetPosition();
            getBinding2().optionFive.resetPosition();
            getBinding2().optionSix.resetPosition();
        } else {
            // Every offset is divided by optionOne's size. For example, translationX 50 on a 200
            // px wide view gives 0.25. A zero width or height yields Infinity or NaN (float
            // division).
            float width = getBinding2().optionOne.getWidth();
            float height = getBinding2().optionOne.getHeight();
            PointMap.PointBuilder builder = new PointMap.PointBuilder();
            // The third argument is the option index, 0 to 5, in on-screen order one to six.
            builder.addPoint(getBinding2().optionOne.getTranslationX() / width, getBinding2().optionOne.getTranslationY() / height, 0);
            builder.addPoint(getBinding2().optionTwo.getTranslationX() / width, getBinding2().optionTwo.getTranslationY() / height, 1);
            builder.addPoint(getBinding2().optionThree.getTranslationX() / width, getBinding2().optionThree.getTranslationY() / height, 2);
            builder.addPoint(getBinding2().optionFour.getTranslationX() / width, getBinding2().optionFour.getTranslationY() / height, 3);
            builder.addPoint(getBinding2().optionFive.getTranslationX() / width, getBinding2().optionFive.getTranslationY() / height, 4);
            builder.addPoint(getBinding2().optionSix.getTranslationX() / width, getBinding2().optionSix.getTranslationY() / height, 5);
            // Copies the builder's points into a new HashMap, so later changes to builder.points
            // do not reach the map.
            PointMap map = new PointMap(new HashMap<>(builder.points));
            ZalveVioViewModel2 vm = getViewModel2();
            DeviceManager deviceManager = vm.deviceManager;
            String address = vm.zalveVioAddress;
            // A missing address throws here, before any task is started.
            Objects.requireNonNull(address, "zalveVioAddress is null");
            RequestTask task = DeviceManager.runAsync(new DeviceSyncTask(deviceManager, vm.zalveVioId, address, map));
            ZalveVioRefreshRunnable onComplete = new ZalveVioRefreshRunnable(vm, 0);
            ZalveVioErrorDisplay onError = new ZalveVioErrorDisplay(vm, 0);
            CallbackPair subscriber = new CallbackPair(onComplete, onError);
            // The subscription is handed to the view model. Completion goes to
            // ZalveVioRefreshRunnable and failure to ZalveVioErrorDisplay.
            task.subscribe(subscriber);
            vm.addDisposable(subscriber);
        }
    }

    /**
     * One-button notice whose only button dismisses it.
     */
    public final void showNeedConnectDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(d0());
        builder.i(dialogView);
        builder.a.m = false;
        AlertDialog dialog = builder.a();
        TextView txtContent = dialogView.findViewById(R.id.txt_content);
        txtContent.setText(R.string.msg_need_connect_rock_light);
        Button btnMid = dialogView.findViewById(R.id.btn_mid);
        btnMid.setText(getString(R.string.label_ok_upper));
        btnMid.setOnClickListener(new DismissDialogClickListener2(dialog, 4));
        dialog.show();
    }

    /**
     * Two-button prompt. The left button goes through DialogButtonListener with code 5, and the
     * right one dismisses.
     */
    public final void showBluetoothDisabledDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(d0());
        builder.i(dialogView);
        builder.a.m = false;
        AlertDialog dialog = builder.h();
        TextView txtContent = dialogView.findViewById(R.id.txt_content);
        txtContent.setText(R.string.msg_open_bluetooth);
        Button btnLeft = dialogView.findViewById(R.id.btn_left);
        btnLeft.setText(R.string.label_enable_bt_upper);
        btnLeft.setOnClickListener(new DialogButtonListener(5, this, dialog));

        Button btnRight = dialogView.findViewById(R.id.btn_right);
        btnRight.setText(R.string.label_cancel_upper);
        btnRight.setOnClickListener(new FragmentDismissClickListener(dialog, 4));
    }

}
