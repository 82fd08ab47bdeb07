/*
 * Main rock-light control screen. It hosts a content pager and a banner pager, neither of which
 * the user can swipe, binds a dozen view-model streams to observers for the view's lifetime, and
 * offers a single "Menu" action that only proceeds when the device state is connected. onStart and
 * onStop toggle the view model's sendEnabled flag, and consumesBackPress reads that flag to decide
 * whether a back press is swallowed. applyLightLayout either refreshes the six option views or
 * turns their offsets into a PointMap and runs a DeviceSyncTask, whose subscription the view model
 * keeps. Two non-cancelable dialogs cover the not-connected and Bluetooth-off cases.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.action.DismissDialogClickListener2;
import app.ui.DataBindingFragment;
import buttons.DialogButtonListener;
import app.ui.common.GroupEditAdapter;
import app.ui.common.ImmersiveDialogBuilder;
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
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.DeviceSyncTask;
import com.zennolia.projectx.manager.PointMap;
import com.zennolia.projectx.model.DeviceState;

import java.util.HashMap;
import java.util.Objects;

public class ZalveVioFragment extends DataBindingFragment<ZalveVioViewModel2, ZalveVioFragmentBinding> {

    /**
     * Built from this class's fully qualified name plus a fixed suffix, so the key string changes
     * if the class is renamed or moved.
     */
    public static final String SELECT_INDEX_KEY = ZalveVioFragment.class.getName().concat("ROCK_LIGHT_SELECT_INDEX");
    /**
     * Built from ZalveVioLightFragment's class name, not this one's. The prism cycle, save
     * preset, scan and select preset screens all look up the same event source through this
     * constant, so renaming that class changes what they observe.
     */
    public static final String LIVE_CONNECT_STATE_KEY = ZalveVioLightFragment.class.getName().concat("LIVE_ROCK_LIGHT_CONNECT_STATE");

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment is created. The
     * result is routed to SwitchingCallback with selector 2.
     */
    public final ActivityResultLauncher enableBluetoothLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SwitchingCallback(this, 2)
    );
    public AlertDialog dialog;
    /**
     * Assigned in onViewCreated, so it is null until the first view exists and is replaced each
     * time the view is recreated.
     */
    public GroupEditAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the host never invokes onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is identified only by its title. onOptionsItemSelected compares against the
        // same "Menu" literal, so the two strings must change together.
        menu.add("Menu")
                .setIcon(R.drawable.shape_menu)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any other item returns false so the host or other fragments can handle it. A matching
        // item always returns true, whether or not it navigates.
        if (Objects.equals(item.getTitle(), "Menu")) {
            DeviceState deviceState = getViewModel().deviceState.getValue();
            // A null state (no value posted yet) also falls through to the need-connect dialog.
            if (deviceState == DeviceState.STATE_CONNECTED) {
                ZalveVioViewModel2 vm = getViewModel();
                int id = vm.zalveVioId;
                // activeGroup must be a valid index into groupEnabled. When the active group is
                // disabled, the action still goes out, but with empty name and version strings
                // instead of the device's.
                boolean groupEnabled = vm.groupEnabled[vm.activeGroup];
                String name = groupEnabled ? vm.deviceName : "";
                String version = groupEnabled ? vm.deviceVersion : "";
                b0_2.a(vm, new ActionZalveVioToZalveVioSettingCategoryList(
                        id, vm.zalveVioAddress, name, version
                ));
            } else {
                showNeedConnectDialog();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ZalveVioViewModel2 vm = getViewModel();
        // The flag is raised, then the current payload is passed back through setPayload, so it is
        // applied again on every start, including after returning from another screen.
        vm.sendEnabled = true;
        vm.setPayload(vm.payload);
    }

    @Override
    public final void onStop() {
        ZalveVioViewModel2 vm = getViewModel();
        // Cleared before super.onStop, so while stopped consumesBackPress skips its busy check and
        // always consumes the press.
        vm.sendEnabled = false;
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configure ViewPager2
        getBinding().pager.setOffscreenPageLimit(2);
        getBinding().pager.setAdapter(
                new ZalveVioPagerAdapter(getViewModel().zalveVioId, this, getViewModel().zalveVioAddress)
        );
        // Swiping is off, so this pager changes page only through code.
        getBinding().pager.setUserInputEnabled(false);
        // init observers
        getViewModel().groupSelecting.observe(getViewLifecycleOwner(), new ZalveVioFragmentObserver2(this, 0));
        getViewModel().busy.observe(getViewLifecycleOwner(), new ZalveVioDialogObserver2(this, 0));
        getViewModel().cameraReady.observe(getViewLifecycleOwner(), new ZalveVioStateObserver(this, 0));
        getViewModel().deviceInfo.observe(getViewLifecycleOwner(), new ZalveVioFragmentObserver2(this, 1));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ZalveVioSnackbarObserver(this, 1));
        getViewModel().connectionState.observe(getViewLifecycleOwner(), new ZalveVioDialogObserver(this, 1));
        getViewModel().deviceState.observe(getViewLifecycleOwner(), new ZalveVioDialogObserver2(this, 1));
        getViewModel().transBackEvent.observe(getViewLifecycleOwner(), new ZalveVioStateObserver(this, 1));
        // getContext is non-null here because the view exists. The adapter's callbacks go through
        // ZalveVioPanelCallbacks, which holds this fragment.
        pagerAdapter = new GroupEditAdapter(getContext(), new ZalveVioPanelCallbacks(this));
        getBinding().bannerPager.setAdapter(pagerAdapter);
        getBinding().bannerPager.setUserInputEnabled(false);
        getViewModel().showOtaEvent.observe(getViewLifecycleOwner(), new ZalveVioFragmentObserver2(this, 2));
        getViewModel().showPreparingEvent.observe(getViewLifecycleOwner(), new ZalveVioSnackbarObserver(this, 2));
        getViewModel().showNotConnectEvent.observe(getViewLifecycleOwner(), new ZalveVioSnackbarObserver(this, 0));
        getViewModel().bluetoothDisabledEvent.observe(getViewLifecycleOwner(), new ZalveVioDialogObserver(this, 0));
        // Checked once per view creation. If the checker already reports disabled, the dialog
        // appears immediately, without waiting for bluetoothDisabledEvent.
        if (!getViewModel().permissionChecker.isEnabled()) {
            showBluetoothDisabledDialog();
        }
    }

    @Override
    public final boolean consumesBackPress() {
        ViewPager2 pager = getBinding().bannerPager;
        // The banner pager is reset to its first page on every back press, even when the method
        // then returns false and the press goes on to the host.
        pager.setCurrentItem(0);
        ZalveVioViewModel2 vm = getViewModel();
        // The result depends on two flags. Stopped (sendEnabled false) returns true. Started with
        // busy false returns false. Started with busy true resets the panel state and returns
        // true.
        if (vm.sendEnabled) {
            MutableLiveData<Boolean> busy = vm.busy;
            Boolean value = busy.getValue();
            // busy must have been given a value before any back press, otherwise this throws
            // NullPointerException.
            Objects.requireNonNull(value);
            if (!value) {
                return false;
            }
            // One Boolean.FALSE instance is written to otaRunning, cameraReady and preparing.
            // transBackEvent is posted before busy is cleared, and busy is set false last.
            MutableLiveData<Boolean> panelShown = vm.otaRunning;
            Boolean hidden = Boolean.FALSE;
            panelShown.setValue(hidden);
            vm.cameraReady.setValue(hidden);
            vm.preparing.setValue(hidden);
            vm.transBackEvent.post(Boolean.TRUE);
            busy.setValue(hidden);
        }
        return true;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // The factory receives this fragment, so the view model is built from it rather than from
        // the default factory.
        return new ZalveVioViewModel2.ZalveVioViewModelFactory(this);
    }

    /**
     * With true, each option view only refreshes its own state and nothing is sent. With false,
     * each option's translation is divided by optionOne's width and height and stored under an
     * index from 0 to 5. For example, a width of 200 and a translationX of 50 give 0.25. A zero
     * width or height yields Infinity or NaN (float division) rather than an exception.
     */
    public final void applyLightLayout(boolean ignoreMargin) {
        if (ignoreMargin) {
            getBinding().optionOne.refreshState();
            getBinding().optionTwo.refreshState();
            getBinding().optionThree.refreshState();
            getBinding().optionFour.refreshState();
            getBinding().optionFive.refreshState();
            getBinding().optionSix.refreshState();
        } else {
            float width = getBinding().optionOne.getWidth();
            float height = getBinding().optionOne.getHeight();
            PointMap.PointBuilder builder = new PointMap.PointBuilder();
            builder.addPoint(getBinding().optionOne.getTranslationX() / width, getBinding().optionOne.getTranslationY() / height, 0);
            builder.addPoint(getBinding().optionTwo.getTranslationX() / width, getBinding().optionTwo.getTranslationY() / height, 1);
            builder.addPoint(getBinding().optionThree.getTranslationX() / width, getBinding().optionThree.getTranslationY() / height, 2);
            builder.addPoint(getBinding().optionFour.getTranslationX() / width, getBinding().optionFour.getTranslationY() / height, 3);
            builder.addPoint(getBinding().optionFive.getTranslationX() / width, getBinding().optionFive.getTranslationY() / height, 4);
            builder.addPoint(getBinding().optionSix.getTranslationX() / width, getBinding().optionSix.getTranslationY() / height, 5);
            // Copies the builder's points into a new HashMap so the PointMap does not share the
            // builder's collection.
            PointMap map = new PointMap(new HashMap<>(builder.points));
            ZalveVioViewModel2 vm = getViewModel();
            DeviceManager deviceManager = vm.deviceManager;
            String address = vm.zalveVioAddress;
            // A null address throws here with a message, before any task is built or subscribed.
            Objects.requireNonNull(address, "zalveVioAddress is null");
            Completable task = DeviceManager.execute(new DeviceSyncTask(deviceManager, vm.zalveVioId, address, map));
            ZalveVioRefreshRunnable onComplete = new ZalveVioRefreshRunnable(vm, 0);
            ZalveVioErrorDisplay onError = new ZalveVioErrorDisplay(vm, 0);
            CallbackCompletableObserver subscriber = new CallbackCompletableObserver(onError, onComplete);
            // The subscription is handed to the view model. Completion goes to
            // ZalveVioRefreshRunnable and failure to ZalveVioErrorDisplay.
            task.subscribe(subscriber);
            // Because the view model holds the subscriber, the task is not tied to this fragment's
            // view; only the view model can dispose it.
            vm.addDisposable(subscriber);
        }
    }

    /**
     * Not cancelable, so the single OK button, wired to DismissDialogClickListener2, is the only
     * way to close it. The dialog is created, filled, then shown.
     */
    public final void showNeedConnectDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        TextView txtContent = dialogView.findViewById(R.id.txt_content);
        txtContent.setText(R.string.msg_need_connect_rock_light);
        Button btnMid = dialogView.findViewById(R.id.btn_mid);
        btnMid.setText(getString(R.string.label_ok_upper));
        btnMid.setOnClickListener(new DismissDialogClickListener2(dialog, 4));
        dialog.show();
    }

    /**
     * builder.show() creates and shows the dialog before its text and buttons are set. The changes
     * still appear because they are made on the same inflated view. The left button goes to
     * DialogButtonListener with selector 5, and the right button dismisses through
     * FragmentDismissClickListener.
     */
    public final void showBluetoothDisabledDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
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
