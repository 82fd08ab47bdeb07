/*
 * Performs either a one-shot photo capture or the full sync of a HisiliconCamera, chosen by kind.
 * The sync checks the app connection state and rebuilds modeMap from the camera's work modes. It
 * then posts the firmware version and restarts a retrying background session. Next it builds
 * settings from every menu's items and option lists, publishes them, records SD readiness, sets
 * the camera clock and enables recording. Last, it restarts a one-second poll that
 * ModeChangeFunction turns into RecordAction runs. Each step waits on blockingGet or awaitOrThrow
 * before the next, so the first failing step aborts all later ones.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.horizon.async.MapOperator;
import app.auth.callback.EmailLinkSignInHandler;
import app.camera.task.CaptureMode;
import app.camera.task.DispatchRunnable;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;
import errors.CameraException;
import formatting.LabelFormatter;
import app.util.ActionType;
import mapping.MappingFunction;
import app.state.ResultHandler;
import state.ResultMapper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncStateTask implements Action, Callable<Object> {
    public final HisiliconCamera camera;
    /**
     * Zero selects the photo capture; any other value runs the full sync.
     */
    public final int kind;

    public SyncStateTask(HisiliconCamera camera, int kind) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public void run() throws Exception {
        int kind = this.kind;
        HisiliconCamera hisiliconCamera = this.camera;

        if (kind != 0) {

            hisiliconCamera.getClass();

            // Work modes are collected in a separate LinkedHashMap first, so a failure partway
            // through leaves modeMap untouched. The linked map keeps the order in which the
            // camera's reply is iterated, and that order later drives the order of menu requests
            // and settings.
            AbstractMap modes = new LinkedHashMap<>();
            HisiliconApi api = hisiliconCamera.api;

            // A missing key aborts with code 1, and the literal reply Yes aborts with code 2. Both
            // happen before any camera state is changed.
            String connectionState = HisiliconCamera.blockingGet(api.getAppConnectionStates()).get("getappconnectionstates");
            if (connectionState == null) {
                throw new CameraException(1, "getAppConnectionStates getappconnectionstates not found");
            }
            if (connectionState.equals("Yes")) {
                throw new CameraException(2);
            }
            Iterator iterator = HisiliconCamera.blockingGet(api.getAllWorkMode()).entrySet().iterator();
            while (iterator.hasNext()) {

                Map.Entry entry = (Map.Entry) iterator.next();
                String modeName = (String) entry.getKey();
                String modeValue = (String) entry.getValue();
                CaptureMode captureMode;
                // Only the names System, photo and video are kept, mapped to MENU, PHOTO and
                // VIDEO. Any other work mode is skipped, so a CaptureMode the camera did not list
                // stays absent and ModeValueCallable rejects it.
                switch (modeName) {
                    case "System":
                        captureMode = CaptureMode.MENU;
                        break;
                    case "photo":
                        captureMode = CaptureMode.PHOTO;
                        break;
                    case "video":
                        captureMode = CaptureMode.VIDEO;
                        break;
                    default:
                        continue;
                }
                modes.put(captureMode, modeValue);
            }
            LinkedHashMap modeMap = hisiliconCamera.modeMap;
            // modeMap is updated in place, so anything holding this map instance sees the new
            // entries.
            modeMap.clear();
            modeMap.putAll(modes);

            String softVersion = HisiliconCamera.blockingGet(api.getDeviceAttr()).get("softversion");
            if (softVersion == null) {
                throw new CameraException(1, "getDeviceAttr softversion not found");
            }
            // postValue hands the firmware version string to the camera's message LiveData, whose
            // observers receive it on the main thread.
            hisiliconCamera.message.postValue(softVersion);

            AtomicReference<io.reactivex.rxjava3.disposables.Disposable> sessionRef = hisiliconCamera.sessionRef;
            // Any session left from a previous sync is disposed before a new one is built, so a
            // repeated sync does not leave the old session running beside the new one.
            io.reactivex.rxjava3.disposables.Disposable previousSession = sessionRef.getAndSet(null);
            if (previousSession != null) {
                previousSession.dispose();
            }

            AtomicReference firstRef = new AtomicReference<>(null);
            AtomicReference secondRef = new AtomicReference<>(null);
            AtomicReference thirdRef = new AtomicReference<>(null);
            // The three empty references are shared between EmailLinkSignInHandler, which receives
            // all of them with kind 3, and the DispatchRunnable in doFinally, which gets the first
            // one.
            EmailLinkSignInHandler emailLinkSignInHandler = new EmailLinkSignInHandler(hisiliconCamera, firstRef, secondRef, thirdRef, 3);

            // The session work is subscribed on the io scheduler. MapOperator(9) sees each error,
            // and doFinally runs on each termination, before the retry logic below decides whether
            // to resubscribe.
            Completable single = Completable.create(emailLinkSignInHandler).subscribeOn(Schedulers.io()).doFinally(new DispatchRunnable(firstRef, 2)).doOnError(new MapOperator(9));
            MappingFunction mapper = new MappingFunction(10);

            Flowable source;
            // This branch does the conversion that Completable.toFlowable performs: a source that
            // can fuse supplies its own Flowable, and any other source is wrapped in
            // CompletableToFlowable.
            if ((Object) single instanceof FuseToFlowable) {
                source = ((FuseToFlowable) (Object) single).fuseToFlowable();
            } else {
                source = new CompletableToFlowable<>(single);
            }
            source.getClass();

            // FlowableRetryWhen resubscribes the whole session whenever the Flowable that
            // MappingFunction(10) builds from the error stream emits. It ends the session when
            // that Flowable completes or fails. The resulting subscription is stored in sessionRef
            // for the next sync to dispose.
            FlowableRetryWhen mapped = new FlowableRetryWhen<>(source, mapper);
            sessionRef.getAndSet(new CompletableFromPublisher<>(mapped).subscribe());

            ArrayList settings = new ArrayList<>();
            // One getPrimaryMenuItem request is made per mode value, since the values reported by
            // getAllWorkMode serve as menu names. The switch below recognizes System, Normal Photo
            // and Normal Video.
            for (String menu : (Collection<String>) modeMap.values()) {
                Map primaryMenuItem = HisiliconCamera.blockingGet(api.getPrimaryMenuItem(menu));

                String items = (String) primaryMenuItem.get("item");

                String currents = (String) primaryMenuItem.get("cur");

                if (items == null || currents == null) {
                    throw new CameraException(1, "getPrimaryMenuItem item and cur not found");
                }
                // The limit -1 keeps trailing empty fields, so both lists stay aligned by
                // position. For example, item "Mirror,Flip," and cur "0,1," give three entries
                // each, and the empty third name is skipped below.
                String[] itemNames = items.split(",", -1);
                String[] currentValues = currents.split(",", -1);

                if (itemNames.length != currentValues.length) {
                    throw new CameraException(1, "getPrimaryMenuItem item and cur not mapping");
                }

                int index = 0;
                while (index < itemNames.length) {

                    String itemName = itemNames[index];

                    if (itemName.length() != 0) {

                        String currentValue = currentValues[index];
                        HisiliconSetting.ValueFormatter defaultFormatter = DefaultSettingHolder.HANDLER;
                        WCSettingType undefinedType = WCSettingType.UNDEFINE;
                        HisiliconSetting hisiliconSetting = null;
                        // Known menu and item pairs get a fixed category, type, icon and label.
                        // Anti-Flicker, Resolution and Record Type carry their own value
                        // formatter, and every other item uses DefaultSettingHolder.HANDLER.
                        switch (menu) {
                            case "System":
                                switch (itemName) {
                                    case "Acc Enable":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.SYSTEM, WCSettingType.SYSTEM_ACC_ENABLE, R.drawable.ic_acc, R.string.label_acc_enable_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "G-Sensor":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.SYSTEM, WCSettingType.SYSTEM_G_SENSOR, R.drawable.ic_gsensor, R.string.label_gsensor_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "SD Format":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.SYSTEM, WCSettingType.SYSTEM_FORMAT, R.drawable.ic_format, R.string.label_format_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Information":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.SYSTEM, WCSettingType.SYSTEM_DEVICE_INFO, R.drawable.ic_deviceinfo, R.string.label_device_info_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Wi-Fi":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.SYSTEM, WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD, R.drawable.ic_wifi, R.string.label_change_wifi_password_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Factory Reset":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.SYSTEM, WCSettingType.SYSTEM_DEFAULT_SETTING, R.drawable.ic_defaultsetting, R.string.label_default_setting_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Parking Mode Enable":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.SYSTEM, WCSettingType.SYSTEM_PARKING_MODE, R.drawable.ic_parkingmode, R.string.label_parking_mode_upper, menu, itemName, defaultFormatter);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case "Normal Photo":
                                switch (itemName) {
                                    case "Mirror":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.CAMERA, WCSettingType.CAMERA_MIRROR, R.drawable.ic_mirror, R.string.label_mirror_driver_side_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Anti-Flicker":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.CAMERA, WCSettingType.CAMERA_ANTI_FLICKER, R.drawable.ic_antiflick, R.string.label_anti_flicker_driver_side_upper, menu, itemName, new ResultMapper(8));
                                        break;
                                    case "Flip":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.CAMERA, WCSettingType.CAMERA_FLIP, R.drawable.ic_flip, R.string.label_flip_driver_side_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Resolution":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.CAMERA, WCSettingType.CAMERA_RESOLUTION, R.drawable.ic_resolution, R.string.label_resolution_driver_side_upper, menu, itemName, new ResultHandler(10));
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case "Normal Video":
                                switch (itemName) {
                                    case "Mirror":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.VIDEO, WCSettingType.VIDEO_MIRROR, R.drawable.ic_mirror, R.string.label_mirror_driver_side_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Record Type":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.VIDEO, WCSettingType.VIDEO_RECORD_TYPE, R.drawable.ic_rec_type, R.string.label_record_type_upper, menu, itemName, new LabelFormatter(5));
                                        break;
                                    case "Anti-Flicker":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.VIDEO, WCSettingType.VIDEO_ANTI_FLICKER, R.drawable.ic_antiflick, R.string.label_anti_flicker_driver_side_upper, menu, itemName, new MappingFunction(11));
                                        break;
                                    case "Flip":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.VIDEO, WCSettingType.VIDEO_FLIP, R.drawable.ic_flip, R.string.label_flip_driver_side_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Loop Record":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.VIDEO, WCSettingType.VIDEO_LOOP_RECORD, R.drawable.ic_looprec, R.string.label_loop_record_upper, menu, itemName, defaultFormatter);
                                        break;
                                    case "Resolution":
                                        hisiliconSetting = new HisiliconSetting(WCSettingCategory.VIDEO, WCSettingType.VIDEO_RESOLUTION, R.drawable.ic_resolution, R.string.label_resolution_driver_side_upper, menu, itemName, new MapOperator(11));
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }

                        // Items with no match, including every item of an unrecognized menu,
                        // become UNDEFINE settings with icon and label 0.
                        if (hisiliconSetting == null) {
                            hisiliconSetting = new HisiliconSetting(WCSettingCategory.UNDEFINE, undefinedType, 0, 0, menu, itemName, defaultFormatter);
                        }
                        // When the camera already holds a setting of this type, that instance is
                        // reused and updated, so observers of it keep receiving changes. The
                        // freshly built object is then dropped.
                        HisiliconSetting existingSetting =
                                (HisiliconSetting) hisiliconCamera.getSetting(hisiliconSetting.settingType);

                        if (existingSetting != null) {
                            hisiliconSetting = existingSetting;
                        }
                        // setValue runs before the option request. If a later request fails, the
                        // sync aborts with reused settings already holding new values while
                        // setSettings has not yet been called.
                        hisiliconSetting.setValue(currentValue);
                        settings.add(hisiliconSetting);

                        // One getSecondMenuItem request per item fetches its selectable values.
                        // Each value becomes a WifiPasswordOption sharing the setting's
                        // valueFormatter, and the array is posted before updateIndex matches the
                        // current value against it.
                        String optionItems = HisiliconCamera.blockingGet(api.getSecondMenuItem(menu, itemName)).get("item");

                        if (optionItems == null) {
                            throw new CameraException(1, "getSecondMenuItem item not found");
                        }
                        String[] optionNames = optionItems.split(",", -1);

                        WifiPasswordOption[] options = new WifiPasswordOption[optionNames.length];
                        int optionIndex = 0;
                        while (optionIndex < options.length) {
                            options[optionIndex] = new WifiPasswordOption(optionNames[optionIndex], hisiliconSetting.valueFormatter);
                            optionIndex++;
                        }
                        hisiliconSetting.optionsLiveData.postValue(options);

                        hisiliconSetting.updateIndex(hisiliconSetting.value, options);

                        // Only UNDEFINE settings reach ActionType.log.
                        if (hisiliconSetting.settingType == undefinedType) {
                            Arrays.toString(optionNames);

                            ActionType.log();
                        }
                    }
                    index++;
                }
            }
            // Settings are published only after every menu has been read, ordered by menu and then
            // by item.
            hisiliconCamera.setSettings(settings);
            hisiliconCamera.refreshCurrentInfo();
            // SD readiness is true only for the exact reply SDOK, and any other value disables
            // recording. A missing key aborts with code 1.
            String sdState = HisiliconCamera.blockingGet(api.getSdState()).get("sdstate");
            if (sdState == null) {
                throw new CameraException(1, "getSdState sdstate not found");
            }
            hisiliconCamera.setRecordEnabled(sdState.equals("SDOK"));

            // The camera clock is set from the phone's current time as 14 digits, year through
            // seconds, in the default time zone. Locale.ENGLISH keeps the digits ASCII whatever
            // the device locale.
            String format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(System.currentTimeMillis());

            String sysTime = HisiliconCamera.blockingGet(api.setSysTime(format));
            if (!sysTime.equals("Success")) {
                throw new CameraException(1, "setSysTime not success");
            }

            // Both steps are awaited through awaitOrThrow before polling is set up. One
            // RecordAction with the same kind 2 that the poll uses runs here first.
            HisiliconCamera.awaitOrThrow(hisiliconCamera.setRecordingMode(true));
            HisiliconCamera.awaitOrThrow(CameraDevice.runAsync(new RecordAction(hisiliconCamera, 2)));

            AtomicReference<io.reactivex.rxjava3.disposables.Disposable> previewRef = hisiliconCamera.previewRef;
            // As with the session, the previous polling stream is disposed first, so a repeated
            // sync keeps a single stream.
            io.reactivex.rxjava3.disposables.Disposable previousPreview = previewRef.getAndSet(null);
            if (previousPreview != null) {
                previousPreview.dispose();
            }

            // poll once per second
            Observable<Long> ticks = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io());
            // Observable.interval waits one period before the first tick. flatMapCompletable
            // starts each tick's RecordAction without waiting for the previous one. Any error that
            // ModeChangeFunction does not turn into completion ends the stream.
            ModeChangeFunction modeChangeFunction = new ModeChangeFunction(hisiliconCamera, 1);
            previewRef.getAndSet(ticks.flatMapCompletable(modeChangeFunction).subscribe());

        } else {
            hisiliconCamera.getClass();
            try {
                // The photo branch needs the capture command to answer Success and throws code 1
                // otherwise.
                String response = HisiliconCamera.blockingGet(hisiliconCamera.api.takePhoto("photo", "start"));
                if (response.equals("Success")) {
                    return;
                }
                throw new CameraException(1, "photo not success");
            } catch (CommandExecuteError e) {
                // On a command error, recordEnabled decides the outcome. When it reads true, the
                // original error is rethrown; when it reads false, the error becomes
                // CameraException code 4.
                boolean ready = (Boolean) CameraDevice.getValueBlocking(hisiliconCamera.recordEnabled);
                if (ready) {
                    throw e;
                }
                throw new CameraException(4);
            }
        }

    }

    /**
     * HisiliconCamera.connect: the sync runs as the connect single's callable; its value is TRUE.
     */
    @Override
    public Object call() throws Exception {
        run();
        return Boolean.TRUE;
    }
}
