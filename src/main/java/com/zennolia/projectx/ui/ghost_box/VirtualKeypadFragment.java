/*
 * Runs a device keypad screen: each key stands for a paired device, and the shared listener turns
 * taps, long presses, edit clicks and delete confirmations into device commands, navigation to
 * settings menus, or messages posted through view-model events. All state is read from the view
 * model: sessionController must be idle or yield a connection before work starts, and
 * connectedAddress, keypadId and keypadAddress feed every command and navigation argument. A
 * connection taken from sessionController is released on every path, either directly or when the
 * Completable it guards terminates. The lifecycle methods start and stop scanning, wire the
 * view-model LiveData to UI observers, and ask for Bluetooth when the scanner reports it off.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.activity.i_2;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.action.ActionSlotRunnable;
import app.action.DeviceSyncConsumer;
import app.action.MultiFormatRunnable;
import app.action.StaticFormatRunnable;
import app.action.ActionVirtualKeypadToAddDeviceSearch;
import app.action.ActionVirtualKeypadToMenuList;
import app.action.ObserverDispatcher;
import app.action.KeypadLayoutObserver;
import app.action.KeypadMessageObserver;
import app.state.ResultHandler;
import app.rx2.TaggedRunnable;
import app.model.LightState;
import app.ui.DataBindingFragment;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;
import app.ui.observers.DialogDismissClickListener;
import result.ResultCallback;
import app.actionmenu.ActionMenuListToBackLightColorArgs;
import app.actionmenu.ActionMenuListToEditFunctionArgs;
import app.actionmenu.ActionMenuListToLowVoltage;
import app.actionmenu.ActionMenuListToMenuButtonNumber;
import app.actionmenu.ActionMenuListToOverCProtection;
import app.actionmenu.ActionMenuListToZalveVioEditFunction;
import app.actionmenu.ActionMenuListToZalveVioSelectIcon;
import app.actionmenu.ActionMenuListToSelectIcon;

import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import connection.ConnectionManager;
import androidx.navigation.NavDirections;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.KeyConfigTask;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.GhostBoxIcon;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.widget.GhostButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The root view is a bare FrameLayout from onCreateView, and clearBinding empties it and drops
 * binding3 when the view is destroyed.
 */
public class VirtualKeypadFragment extends DataBindingFragment<GhostBoxViewModel2, ViewDataBinding>
{
    /**
     * Built by appending the suffix straight onto the fully qualified class name with no
     * separator, so the key ends in "VirtualKeypadFragmentLIVE_KEYPAD_CONNECT_STATE".
     */
    public static final String CONNECT_STATE_ACTION = VirtualKeypadFragment.class.getName().concat("LIVE_KEYPAD_CONNECT_STATE");
    
    public AlertDialog dialog;
    
    /**
     * Each handler reads the LightState from the pressed button. A button with no key is ignored,
     * except in onDeleteConfirm, which throws instead.
     */
    public final GhostButton.GhostButtonListener keypadListener = new GhostButton.GhostButtonListener()
    {
        @Override
        public void onContentClick(GhostButton button)
        {
            final GhostBoxViewModel2 viewModel = getViewModel();
            final LightState keyPadKey = button.getKeyPadKey();
            
            if (keyPadKey == null)
            {
                viewModel.getClass();
                return;
            }
            
            // A null result means no connection could be taken and the tap does nothing. From here
            // every branch must release the connection: the two failure branches call release, and
            // the command branch releases it through doFinally.
            final ConnectionManager.ConnectionState connection = viewModel.sessionController.acquire();
            
            if (connection == null) return;
            
            final int deviceId = keyPadKey.deviceId;
            
            String message = null;
            
            Observable<String> messageEvent = null;
            
            // Any node state other than STATE_CONNECTED counts as not connected, and that includes
            // a null LiveData value.
            if (viewModel.nodeStates.get(deviceId).getValue() != DeviceState.STATE_CONNECTED)
            {
                connection.release();
                message = viewModel.getString2(R.string.msg_need_connect_ghost_box);
                // A disconnected node goes to the dialog event, while a missing connectedAddress
                // goes to the plain message event further down. The two are shown differently by
                // their observers in onViewCreated.
                messageEvent = viewModel.notConnectDialogEvent;
            }
            else
            {
                final String connectedAddress = viewModel.connectedAddress;
                
                if (connectedAddress != null)
                {
                    final int keypadId = viewModel.keypadId;
                    
                    final DeviceManager deviceManager = viewModel.deviceManager;
                    
                    final String keypadAddress = viewModel.keypadAddress;
                    
                    // Throws NullPointerException with this message if the keypad address is
                    // missing.
                    Objects.requireNonNull(keypadAddress, "keyPadAddress is null");
                    
                    final Completable sendDeviceCommand = DeviceManager.execute(new KeyConfigTask(deviceManager, keypadId, keypadAddress, deviceId, connectedAddress, 0));
                    
                    // the connection is released once the command finishes
                    final Completable notifyStateChanged = sendDeviceCommand.doFinally(new ActionSlotRunnable(connection, 4));
                    
                    final StaticFormatRunnable onDone = new StaticFormatRunnable(2);
                    
                    final DeviceSyncConsumer onError = new DeviceSyncConsumer(viewModel, 1);
                    
                    // RxJava's CallbackCompletableObserver takes the error consumer first and the
                    // completion action second.
                    final CallbackCompletableObserver pair = new CallbackCompletableObserver(onError, onDone);
                    
                    notifyStateChanged.subscribe(pair);
                    
                    // The observer is itself a Disposable, so it is handed to the view model along
                    // with its other subscriptions.
                    viewModel.addDisposable(pair);
                    
                    // Returning here skips the shared post at the end, which only the two failure
                    // branches reach.
                    return;
                }
                else
                {
                    connection.release();
                    message = i_2.g(new StringBuilder(), keyPadKey.ghostName, " not connected");
                    messageEvent = viewModel.messageEvent;
                }
            }
            
            // Both branches that reach this line set message and messageEvent, so neither is null
            // here.
            messageEvent.post(message);
        }
        
        @Override
        public void onContentLongClick(GhostButton button)
        {
            final GhostBoxViewModel2 viewModel = getViewModel();
            final LightState keyPadKey = button.getKeyPadKey();
            
            if (keyPadKey == null)
            {
                viewModel.getClass();
                return;
            }
            
            // A long press opens the add-device search only while no session is running. It passes
            // the keypad id, the keypad address and this key's device id.
            if (viewModel.sessionController.isIdle())
            {
                final int deviceId = keyPadKey.deviceId;
                final int keypadId = viewModel.keypadId;
                final String keypadAddress = viewModel.keypadAddress;
                final ActionVirtualKeypadToAddDeviceSearch searchFragment = new ActionVirtualKeypadToAddDeviceSearch(keypadId, keypadAddress, deviceId);
                b0_2.a(viewModel, searchFragment);
            }
        }
        
        @Override
        public void onEditClick(GhostButton button)
        {
            final GhostBoxViewModel2 viewModel = getViewModel();
            
            final LightState keyPadKey = button.getKeyPadKey();
            
            if (keyPadKey == null)
            {
                viewModel.getClass();
                return;
            }
            
            // Unlike a tap, editing does not check the node state. It only needs an idle session
            // and a known connected address.
            if (!viewModel.sessionController.isIdle()) return;
            
            if (viewModel.connectedAddress == null)
            {
                final String notConnect = i_2.g(new StringBuilder(), keyPadKey.ghostName, " not connected");
                viewModel.messageEvent.post(notConnect);
                return;
            }
            
            final int deviceId = keyPadKey.deviceId;
            final DeviceType ghostType = keyPadKey.ghostType;
            
            // Throws NullPointerException if the key has no device type.
            Objects.requireNonNull(ghostType);
            
            final DeviceType zalveVio = DeviceType.ROCK_LIGHT;
            
            // Rock lights get their own title, and every other type uses the ghost box label.
            final String title = viewModel.getString2(ghostType == zalveVio ?
                    R.string.label_button_setting_rock_light_upper :
                    R.string.label_button_setting_ghost_box_upper);
            
            // Worked cases: on and off both set gives CHANNEL_ALL, on only gives CHANNEL_1, and
            // off only or neither flag falls through to CHANNEL_2.
            GhostBoxChannel channel;
            
            // a key assigned to both channels controls all of them
            if (keyPadKey.isOnForMode() & keyPadKey.isOffForMode())
            {
                channel = GhostBoxChannel.GHOST_BOX_CHANNEL_ALL;
            }
            else if (keyPadKey.isOnForMode())
            {
                channel = GhostBoxChannel.GHOST_BOX_CHANNEL_1;
            }
            else
            {
                channel = GhostBoxChannel.GHOST_BOX_CHANNEL_2;
            }
            
            // Items are added in a fixed order: edit function, low voltage, over-current, icon and
            // name, backlight. A ghost box gets all 5, a rock light gets 4 (no over-current), and
            // any other type gets only the 2 unconditional entries, low voltage and backlight.
            final ArrayList<MenuListItem> array = new ArrayList<>();
            
            // Reused for each menu item. Every item receives its own new directions object, so
            // overwriting the variable does not affect items already added.
            NavDirections toSelect;
            
            final DeviceType ghostBoxType = DeviceType.GHOST_BOX;
            
            final String keypadAddress = viewModel.keypadAddress;
            final int keypadId = viewModel.keypadId;
            
            if (ghostType == ghostBoxType)
            {
                final String mtitle = viewModel.getString2(R.string.label_edit_function_upper);
                final int id = viewModel.keypadId;
                final String adres = viewModel.connectedAddress;
                final String device = viewModel.keypadAddress;
                final GhostBoxIcon icon = keyPadKey.icon;
                // The ghost box edit target carries the channel and the key's icon. The rock light
                // variant below takes neither.
                toSelect = new ActionMenuListToEditFunctionArgs(id, adres, device, deviceId, channel, icon);
                array.add(MenuListItem.create(mtitle, toSelect, 1));
            }
            else if (ghostType == zalveVio)
            {
                final String mtitle = viewModel.getString2(R.string.label_edit_function_upper);
                final String adres = viewModel.connectedAddress;
                toSelect = new ActionMenuListToZalveVioEditFunction(keypadId, adres, keypadAddress, deviceId);
                array.add(MenuListItem.create(mtitle, toSelect, 1));
            }
            
            {
                // Added for every device type. The type and the channel travel with the arguments
                // so the target screen can tell the types apart.
                final String mtitle = viewModel.getString2(R.string.label_low_voltage_protection_and_timeout_upper);
                final int id = viewModel.keypadId;
                final String adres = viewModel.connectedAddress;
                final String device = viewModel.keypadAddress;
                toSelect = new ActionMenuListToLowVoltage(id, adres, device, deviceId, ghostType, channel);
                array.add(MenuListItem.create(mtitle, toSelect, 1));
            }
            
            if (ghostType == ghostBoxType)
            {
                final String mtitle = viewModel.getString2(R.string.label_over_current_protection_upper);
                final int id = viewModel.keypadId;
                final String adres = viewModel.connectedAddress;
                final String device = viewModel.keypadAddress;
                toSelect = new ActionMenuListToOverCProtection(id, adres, device, deviceId, channel);
                array.add(MenuListItem.create(mtitle, toSelect, 1));
            }
            
            if (ghostType == ghostBoxType)
            {
                final String mtitle = viewModel.getString2(R.string.label_button_icon_and_name_upper);
                final int id = viewModel.keypadId;
                final String adres = viewModel.connectedAddress;
                final String device = viewModel.keypadAddress;
                toSelect = new ActionMenuListToSelectIcon(id, adres, device, deviceId, channel);
                array.add(MenuListItem.create(mtitle, toSelect, 1));
            }
            else if (ghostType == zalveVio)
            {
                final String mtitle = viewModel.getString2(R.string.label_button_icon_and_name_upper);
                final String adres = viewModel.connectedAddress;
                toSelect = new ActionMenuListToZalveVioSelectIcon(keypadId, adres, keypadAddress, deviceId);
                array.add(MenuListItem.create(mtitle, toSelect, 1));
            }
            
            {
                final String mtitle = viewModel.getString2(R.string.label_backlight_color_upper);
                final int id = viewModel.keypadId;
                final String adres = viewModel.connectedAddress;
                final String device = viewModel.keypadAddress;
                toSelect = new ActionMenuListToBackLightColorArgs(id, adres, device, deviceId, ghostType, channel);
                array.add(MenuListItem.create(mtitle, toSelect, 1));
            }
            
            // A zero-length array argument lets toArray allocate an array of exactly the list's
            // size.
            final MenuListItem[] items = array.toArray(new MenuListItem[0]);
            
            final ActionVirtualKeypadToMenuList menuList = new ActionVirtualKeypadToMenuList(title, items);
            
            b0_2.a(viewModel, menuList);
        }
        
        @Override
        public void onDeleteCancel()
        {
            final GhostBoxViewModel2 viewModel = getViewModel();
            
            // consumesBackPress sets this flag back to false when the session is idle.
            viewModel.isLoading.setValue(true);
        }
        
        @Override
        public void onDeleteConfirm(GhostButton view)
        {
            final GhostBoxViewModel2 viewModel2 = getViewModel();
            
            final LightState keyPadKey = view.getKeyPadKey();
            
            viewModel2.getClass();
            
            // Unlike the other handlers, a button without a key throws NullPointerException here
            // instead of returning quietly.
            final LightState state = Objects.requireNonNull(keyPadKey, "keyPadKey is null");
            
            final String ghostName = Objects.requireNonNull(state.ghostName);
            
            final DeviceManager controller = viewModel2.deviceManager;
            
            // Counts the entries in devicesByAddress that share this key's ghostName. With two
            // keys named "A" the count is 2, so the group removal is skipped and only
            // sendDeviceCommand runs. An empty map leaves the count at 0 and has the same effect.
            int count = 0;
            
            final HashMap<String, LightState> map = viewModel2.devicesByAddress;
            
            if (!map.isEmpty())
            {
                final Collection<LightState> values = map.values();
                
                for (LightState value : values)
                {
                    if (Objects.equals(value.ghostName, keyPadKey.ghostName))
                    {
                        count++;
                    }
                }
            }
            
            // only the last key of a device removes it from the group
            if (count == 1)
            {
                // A null connection ends the delete, and no command of any kind is sent.
                final ConnectionManager.ConnectionState connection = viewModel2.sessionController.acquire();
                
                if (connection == null) return;
                
                final String connectedAdresss = viewModel2.connectedAddress;
                
                final DeviceManager controller1 = viewModel2.deviceManager;
                
                // The device lookup only happens when there is a connected address. Without one
                // the result is null, the connection is released, and the delete falls through to
                // sendDeviceCommand.
                final Object stateByTag = connectedAdresss != null ?
                        controller1.findDevice(connectedAdresss, ghostName) :
                        null;
                
                if (stateByTag != null)
                {
                    final Completable removeFromGroup = controller.removeFromGroup(viewModel2.connectedAddress, ghostName);
                    
                    // The connection is released before the removal's result is handled, whether it succeeds or
                    // fails.
                    final Completable notifyStateChanged = removeFromGroup.doOnTerminate(new ActionSlotRunnable(connection, 3));
                    
                    final TaggedRunnable onDone = new TaggedRunnable(5, viewModel2, keyPadKey);
                    
                    final DeviceSyncConsumer onError = new DeviceSyncConsumer(viewModel2, 0);
                    
                    final CallbackCompletableObserver pair = new CallbackCompletableObserver(onError, onDone);
                    
                    notifyStateChanged.subscribe(pair);
                    
                    viewModel2.addDisposable(pair);
                    
                    // The delayed disconnect is scheduled only when the connected address differs
                    // from the deleted key's name. The group removal above runs in either case.
                    if (!Objects.equals(viewModel2.connectedAddress, ghostName))
                    {
                        // andThen subscribes to the disconnect task only after the 3-second timer
                        // completes, so the disconnect starts no earlier than 3 seconds after this
                        // point.
                        final Completable delay = Completable.timer(3L, TimeUnit.SECONDS);
                        
                        final String node0Address = viewModel2.connectedAddress;
                        
                        // Throws NullPointerException with this message if the address became null
                        // since the lookup above.
                        final String nodeAddress = Objects.requireNonNull(node0Address, "node0Address is null");
                        
                        final Completable disconnectDevice = DeviceManager.execute(new ActionRunnable(4, controller, nodeAddress));
                        
                        final Completable task2 = delay.andThen(disconnectDevice);
                        
                        final MultiFormatRunnable onDone1 = new MultiFormatRunnable(2);
                        
                        final handlers.CompletableErrorLogger onError1 = new handlers.CompletableErrorLogger(15);
                        
                        final CallbackCompletableObserver pair1 = new CallbackCompletableObserver(onError1, onDone1);
                        
                        task2.subscribe(pair1);
                        
                        viewModel2.addDisposable(pair1);
                    }
                    
                    // On the group-removal path sendDeviceCommand is not called directly. What
                    // follows a successful removal is left to the completion action.
                    return;
                }
                else
                {
                    connection.release();
                }
            }
            
            // Reached when more than one key shares the name, when no key matched, or when the
            // device was not found on the connected node.
            viewModel2.sendDeviceCommand(keyPadKey);
        }
    };
    
    /**
     * Null when nothing is bound. clearBinding checks it, so calling clearBinding twice does
     * nothing the second time.
     */
    public ViewDataBinding binding3;
    
    /**
     * Registered in the constructor because AndroidX requires activity-result launchers to be
     * registered before the fragment reaches the CREATED state.
     */
    public final ActivityResultLauncher enableBtLauncher;
    
    public VirtualKeypadFragment()
    {
        final StartActivityForResult contract = new StartActivityForResult();
        
        this.enableBtLauncher = registerForActivityResult(contract, new ResultCallback(this, 18));
    }
    
    /**
     * The binding is detached and the root's children are removed before the reference is dropped.
     * requireView throws if the view no longer exists, so this must run while the view is still
     * attached.
     */
    public void clearBinding()
    {
        final ViewDataBinding binding = this.binding3;
        
        if (binding != null)
        {
            binding.J(null);
            
            // The cast holds because onCreateView always returns a FrameLayout.
            final ViewGroup group = (ViewGroup) this.requireView();
            
            group.removeAllViews();
            
            this.binding3 = null;
        }
    }
    
    public void showBluetoothDialog()
    {
        final LayoutInflater inflater = this.getLayoutInflater();
        final View inflate = inflater.inflate(R.layout.dialog_custom_2_button, null);
        final Context context = this.requireContext();
        final ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(context);
        builder.setView(inflate);
        // The dialog cannot be cancelled with back or an outside tap, so only its two buttons
        // close it.
        builder.setCancelable(false);
        // The dialog is kept in a local and passed to both button listeners. The field dialog is
        // not assigned here. The views are looked up on the inflated layout after show, which
        // works because the layout already exists.
        final AlertDialog dialog = builder.show();
        final TextView content = inflate.findViewById(R.id.txt_content);
        content.setText(R.string.msg_open_bluetooth);
        final Button turnOnBtn = inflate.findViewById(R.id.btn_left);
        turnOnBtn.setText(R.string.label_enable_bt_upper);
        turnOnBtn.setOnClickListener(new dialogs.DialogPositiveListener(2, this, dialog));
        final Button cancelBtn = inflate.findViewById(R.id.btn_right);
        cancelBtn.setText(R.string.label_cancel_upper);
        cancelBtn.setOnClickListener(new DialogDismissClickListener(dialog, 2));
    }
    
    /**
     * There are three outcomes. A busy session returns true, swallowing the back press. An idle
     * session with loading on clears loading and connecting and returns true. An idle session with
     * loading off returns false so normal back navigation happens.
     */
    @Override
    public boolean consumesBackPress()
    {
        final GhostBoxViewModel2 viewModel2 = this.getViewModel();
        
        if (viewModel2.sessionController.isIdle())
        {
            final MutableLiveData<Boolean> isLoading = viewModel2.isLoading;
            
            // Throws NullPointerException if isLoading has never been given a value.
            final Boolean value = Objects.requireNonNull(isLoading.getValue());
            
            if (!value) return false;
            
            isLoading.setValue(false);
            
            viewModel2.isConnecting.setValue(false);
        }
        return true;
    }
    
    @Override
    public ViewModelProvider.Factory getViewModelFactory()
    {
        // The factory is given this fragment, so the view model is created through it rather than
        // a default constructor.
        return new GhostBoxViewModel2.Factory(this);
    }
    
    @Override
    public Integer getOrientationOverride() { return 6; }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call Android never invokes onCreateOptionsMenu for this fragment.
        this.setHasOptionsMenu(true);
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // onOptionsItemSelected recognises this item only by the title "Menu", so the two strings
        // must stay equal.
        final MenuItem item = menu.add("Menu").setIcon(R.drawable.shape_menu);
        item.setShowAsAction(2);
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The superclass result is discarded, and the view is always a fresh empty FrameLayout
        // that other code fills in.
        super.onCreateView(inflater, container, savedInstanceState);
        return new FrameLayout(inflater.getContext());
    }
    
    @Override
    public void onDestroyView()
    {
        // clearBinding runs before super because it calls requireView, which needs the view to
        // still exist.
        this.clearBinding();
        super.onDestroyView();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final CharSequence title = item.getTitle();
        
        // The "Menu" item always reports itself handled, even when a busy session means nothing
        // opens. Any other item returns false so other handlers can take it.
        if (Objects.equals(title, "Menu"))
        {
            final GhostBoxViewModel2 viewModel2 = this.getViewModel();
            if (viewModel2.sessionController.isIdle())
            {
                final String string = viewModel2.getString2(R.string.label_number_of_buttons_upper);
                final int keypadId = viewModel2.keypadId;
                final String keypadAddress = viewModel2.keypadAddress;
                final ActionMenuListToMenuButtonNumber numberOfButtons = new ActionMenuListToMenuButtonNumber(keypadId, keypadAddress);
                // The keypad settings menu has a single entry, the number-of-buttons screen,
                // carrying the keypad id and address.
                final MenuListItem[] array = {MenuListItem.create(string, numberOfButtons, 1)};
                final String string1 = viewModel2.getString2(R.string.label_keypad_settings_menu_upper);
                final ActionVirtualKeypadToMenuList menuList = new ActionVirtualKeypadToMenuList(string1, array);
                b0_2.a(viewModel2, menuList);
            }
            return true;
        }
        
        return false;
    }
    
    @Override
    public void onStop()
    {
        GhostBoxViewModel2 viewModel2 = this.getViewModel();
        
        // isStarted is cleared before scanning stops. onStart sets it after super.onStart and
        // before scanning starts, so the flag and the scan state change together.
        viewModel2.isStarted = false;
        
        viewModel2.stopScanning();
        
        super.onStop();
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        GhostBoxViewModel2 viewModel2 = this.getViewModel();
        
        viewModel2.isStarted = true;
        
        final byte[] key = viewModel2.deviceKey;
        
        // Scanning is started with the view model's stored device key every time the fragment
        // becomes visible.
        viewModel2.startScanning(key);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The observers are tied to the view lifecycle owner, so LiveData removes them when the
        // view is destroyed, and a recreated view registers a fresh set without duplicates.
        this.getViewModel().keypadInfo.observe(this.getViewLifecycleOwner(), new KeypadLayoutObserver(this, 0));
        this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new KeypadMessageObserver(this, 0));
        this.getViewModel().messageEvent.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
        this.getViewModel().bluetoothDisabledEvent.observe(this.getViewLifecycleOwner(), new ChangeObserver(this, 4));
        this.getViewModel().sessionState.observe(this.getViewLifecycleOwner(), new UiObserver(this, 5));
        this.getViewModel().deleteCheckEvent.observe(this.getViewLifecycleOwner(), new KeypadLayoutObserver(this, 1));
        this.getViewModel().notConnectDialogEvent.observe(this.getViewLifecycleOwner(), new KeypadMessageObserver(this, 1));
        
        // Checked on every view creation, so the Bluetooth prompt reappears each time the view is
        // rebuilt while Bluetooth is off.
        if (!this.getViewModel().bleScanner.isEnabled())
        {
            this.showBluetoothDialog();
        }
    }
}
