/*
 * Runs as an RxJava Action that either tears down or builds the session of an IcatchCamera, chosen
 * by the action code. Disconnect sends a final setting request, then detaches and destroys the
 * session. Connect opens a PTP/IP session, stores its clients on the camera, subscribes the
 * camera's listener to camera events, then turns the supported property codes, plus two appended
 * ones, into settings: typed ones become IcatchSetting objects with a current value and options,
 * untyped ones go into the camera's settings map by code. It ends by writing two optional
 * properties, leaving playback mode for video and refreshing camera state, waiting on each
 * Completable with blockingAwait.
 */
package com.zennolia.projectx.camera.icatch;

import app.camera.task.CaptureMode;
import app.camera.task.SettingKey;
import errors.CameraException;
import extras.ExtraHandler;
import formatters.Formatter;
import app.state.ResultHandler;
import app.state.TaskHandler;
import app.ime.ImeCallbackAdapter;
import app.horizon.async.MapOperator;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.control.customer.ICatchCameraSession;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class CameraConnectTask implements io.reactivex.rxjava3.functions.Action {
    /**
     * 0 runs the disconnect path; every other value runs the connect path.
     */
    public final int action;

    public final IcatchCamera camera;

    public CameraConnectTask(IcatchCamera camera, int state) {
        this.action = state;
        this.camera = camera;
    }

    @Override
    public final void run() throws Exception {
        switch (action) {
            case 0:
                IcatchCamera camera = this.camera;
                // Sent while the session is still attached to the camera, and awaited before the
                // session is detached below.
                camera.requestSettingValue("disconncet", false).blockingAwait();
                // camera.session is cleared before teardown, so code reading it sees null from
                // here on even if removing listeners or destroying the session fails.
                ICatchCameraSession session = camera.session;
                camera.session = null;
                if (session != null) {
                    // Exceptions while removing listeners are swallowed so that destroySession
                    // still runs.
                    try {
                        camera.removeEventListeners();
                    } catch (Exception ignored) {
                    }
                    // A false result from destroySession becomes CameraException(1); the session
                    // field is already null by then.
                    if (!session.destroySession()) {
                        throw new CameraException(1, "destroySession: false");
                    }
                }
                break;
            default:
                camera = this.camera;
                // The transport is built from the camera ip and the local address reported by the
                // camera's executor.
                String transportOption = camera.executor.getLocalAddress();
                String ip = camera.ip;

                ICatchINETTransport transport = new ICatchINETTransport(ip, transportOption);
                // PTP/IP is enabled on the transport's config before a session is created and
                // prepared with it.
                ICatchCameraSession.getCameraConfig(transport).enablePTPIP();

                session = ICatchCameraSession.createSession();
                // A false prepareSession aborts with CameraException(1) before any camera field
                // has been changed.
                if (!session.prepareSession(transport)) {
                    throw new CameraException(1, "prepareSession: false");
                }
                session.checkConnection();
                // The clients are stored before camera.session is set, and the later steps of this
                // path read control, info, property and session through these camera fields.
                camera.info = session.getInfoClient();
                camera.cameraState = session.getStateClient();
                camera.control = session.getControlClient();
                camera.property = session.getPropertyClient();
                camera.playback = session.getPlaybackClient();
                camera.session = session;

                ICatchCameraControl control = camera.control;

                // One listener object, camera.eventListener, is subscribed to each of these
                // standard event codes; the disconnect path removes listeners through
                // camera.removeEventListeners.
                ImeCallbackAdapter listener = camera.eventListener;
                control.addEventListener(1, listener);
                control.addEventListener(2, listener);
                control.addEventListener(3, listener);
                control.addEventListener(17, listener);
                control.addEventListener(18, listener);
                control.addEventListener(19, listener);
                control.addEventListener(20, listener);
                control.addEventListener(21, listener);
                control.addEventListener(33, listener);
                control.addEventListener(34, listener);
                control.addEventListener(35, listener);
                control.addEventListener(36, listener);
                control.addEventListener(49, listener);
                control.addEventListener(50, listener);
                control.addEventListener(51, listener);
                control.addEventListener(52, listener);
                control.addEventListener(53, listener);
                control.addEventListener(54, listener);
                control.addEventListener(55, listener);
                control.addEventListener(74, listener);
                control.addEventListener(75, listener);
                control.addEventListener(76, listener);
                control.addEventListener(81, listener);
                control.addEventListener(82, listener);
                control.addEventListener(85, listener);
                control.addEventListener(96, listener);
                control.addEventListener(97, listener);
                control.addEventListener(98, listener);
                control.addEventListener(99, listener);
                control.addEventListener(100, listener);
                control.addEventListener(101, listener);
                control.addEventListener(103, listener);
                control.addEventListener(104, listener);
                control.addEventListener(105, listener);
                control.addEventListener(106, listener);
                control.addEventListener(128, listener);
                control.addEventListener(129, listener);
                control.addEventListener(130, listener);
                control.addEventListener(131, listener);
                control.addEventListener(132, listener);
                control.addEventListener(133, listener);
                control.addEventListener(134, listener);
                // Custom event codes use a separate registration call but the same listener.
                control.addCustomEventListener(20481, listener);
                control.addCustomEventListener(14081, listener);
                control.addCustomEventListener(14083, listener);
                control.addCustomEventListener(14084, listener);
                control.addCustomEventListener(14085, listener);
                control.addCustomEventListener(14086, listener);
                // The firmware version string is published on camera.message as soon as the info
                // client is available.
                String version = camera.info.getCameraFWVersion();
                camera.message.postValue(version);
                // Untyped properties keyed by their numeric code; they later replace the whole
                // contents of camera.settings.
                HashMap<Integer, IcatchSetting> map = new HashMap<>();

                // Typed settings in property order, later handed to camera.setSettings.
                ArrayList<IcatchSetting> arrayList = new ArrayList<>();
                List<Integer> list = camera.property.getSupportedProperties();
                // Copied so codes can be appended without modifying the list returned by the
                // property client.
                ArrayList<Integer> list1 = new ArrayList<>(list);
                // a camera flip entry is offered whenever video flip is supported
                if (list1.contains(54804)) {
                    list1.add(65282);
                }
                // the format entry is always offered
                list1.add(65281);

                // Each code starts with the passthrough accessor and UNDEFINE type and category;
                // the switch replaces what it knows, and anything unmatched stays UNDEFINE.
                for (int item : list1) {
                    IcatchSettingAccessor valueAccessor = SettingDefaults.PASSTHROUGH_ACCESSOR;
                    WCSettingType settingType = WCSettingType.UNDEFINE;
                    WCSettingCategory cameraCategory = WCSettingCategory.UNDEFINE;
                    IcatchSetting setting2;

                    switch (item) {
                        // For 20483 the ImageSizeSetting is passed directly to the setting and
                        // valueAccessor is left unchanged.
                        case 20483:
                        {
                            settingType = WCSettingType.CAMERA_RESOLUTION;
                            setting2 = new IcatchSetting(WCSettingCategory.CAMERA, settingType,
                                    R.drawable.ic_resolution, R.string.label_resolution_upper, item,
                                    new ImageSizeSetting(), new TaskHandler(11));
                        }
                        break;
                        // 20497 and 55299 stay UNDEFINE but read through
                        // SettingDefaults.VALUE_ACCESSOR, unlike unmatched codes which keep the
                        // passthrough accessor; 20497 is written with the current time after the
                        // loop.
                        case 20497:
                        case 55299:
                        {
                            setting2 = new IcatchSetting(cameraCategory, settingType, 0, 0, item,
                                    SettingDefaults.VALUE_ACCESSOR, SettingDefaults.DEFAULT_FORMATTER);
                        }
                        break;
                        case 20507:
                        {
                            settingType = WCSettingType.VIDEO_RECORD_TYPE;
                            valueAccessor = new TimeLapseIntervalSetting();
                            setting2 = new IcatchSetting(WCSettingCategory.VIDEO, settingType,
                                    R.drawable.ic_rec_type, R.string.label_record_type_upper, item,
                                    valueAccessor, new ResultHandler(11));
                        }
                        break;
                        case 20511:
                        {
                            settingType = WCSettingType.SYSTEM_FIRMWARE_VERSION;
                            valueAccessor = new FirmwareSetting();
                            setting2 = new IcatchSetting(WCSettingCategory.SYSTEM, settingType,
                                    R.drawable.ic_version, R.string.label_firmware_version_upper, item,
                                    valueAccessor, SettingDefaults.DEFAULT_FORMATTER);
                        }
                        break;
                        case 54789:
                        {
                            settingType = WCSettingType.VIDEO_RESOLUTION;
                            valueAccessor = new VideoSizeSetting();
                            setting2 = new IcatchSetting(WCSettingCategory.VIDEO, settingType,
                                    R.drawable.ic_resolution, R.string.label_resolution_upper, item,
                                    valueAccessor, new TaskHandler(10));
                        }
                        break;
                        case 54790:
                        {
                            settingType = WCSettingType.VIDEO_ANTI_FLICKER;
                            valueAccessor = new LightFrequencySetting();
                            setting2 = new IcatchSetting(WCSettingCategory.VIDEO, settingType,
                                    R.drawable.ic_antiflick, R.string.label_anti_flicker_upper, item,
                                    valueAccessor, new Formatter(12));
                        }
                        break;
                        case 54804:
                        {
                            settingType = WCSettingType.VIDEO_FLIP;
                            valueAccessor = new UpsideDownSetting();
                            setting2 = new IcatchSetting(WCSettingCategory.VIDEO, settingType,
                                    R.drawable.ic_flip, R.string.label_flip_upper, item,
                                    valueAccessor, new MapOperator(13));
                        }
                        break;
                        // Loop record is the only typed entry in this switch that keeps the
                        // passthrough accessor.
                        case 55077:
                        {
                            settingType = WCSettingType.VIDEO_LOOP_RECORD;
                            setting2 = new IcatchSetting(WCSettingCategory.VIDEO, settingType,
                                    R.drawable.ic_looprec, R.string.label_loop_record_upper, item,
                                    valueAccessor, new ExtraHandler(7));
                        }
                        break;
                        case 55224:
                        {
                            settingType = WCSettingType.SYSTEM_DEFAULT_SETTING;
                            valueAccessor = new PropertyApplySetting();
                            setting2 = new IcatchSetting(WCSettingCategory.SYSTEM, settingType,
                                    R.drawable.ic_defaultsetting, R.string.label_default_setting_upper, item,
                                    valueAccessor, SettingDefaults.DEFAULT_FORMATTER);
                        }
                        break;
                        case 55357:
                        {
                            settingType = WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD;
                            valueAccessor = new WifiPasswordSetting();
                            setting2 = new IcatchSetting(WCSettingCategory.SYSTEM, settingType,
                                    R.drawable.ic_wifi, R.string.label_change_wifi_password_upper, item,
                                    valueAccessor, SettingDefaults.DEFAULT_FORMATTER);
                        }
                        break;
                        case 65281:
                        {
                            settingType = WCSettingType.SYSTEM_FORMAT;
                            valueAccessor = new FormatStorageSetting();
                            setting2 = new IcatchSetting(WCSettingCategory.SYSTEM, settingType,
                                    R.drawable.ic_format, R.string.label_format_upper, item,
                                    valueAccessor, SettingDefaults.DEFAULT_FORMATTER);
                        }
                        break;
                        case 65282:
                        {
                            settingType = WCSettingType.CAMERA_FLIP;
                            valueAccessor = new UpsideDownOrientationSetting();
                            setting2 = new IcatchSetting(WCSettingCategory.CAMERA, settingType,
                                    R.drawable.ic_flip, R.string.label_flip_upper, item,
                                    valueAccessor, new MapOperator(14));
                        }
                        break;
                        // Unmatched codes become UNDEFINE entries with the passthrough accessor
                        // and the default formatter, so they still land in the map below.
                        default:
                        {
                            setting2 = new IcatchSetting(cameraCategory, WCSettingType.UNDEFINE, 0, 0, item,
                                    valueAccessor, SettingDefaults.DEFAULT_FORMATTER);
                        }
                        break;
                    }
                    // If the camera already holds a setting of this type, that object is kept
                    // instead of setting2, so anything observing its LiveData stays attached; the
                    // kept object uses its own accessor, type code and formatter.
                    IcatchSetting settingNew = (IcatchSetting) camera.getSetting(setting2.settingType);
                    if (settingNew == null) {
                        settingNew = setting2;
                    }

                    // Untyped entries are only stored by code; their values and options are not
                    // read during connect.
                    if (settingNew.settingType == WCSettingType.UNDEFINE) {
                        map.put(item, settingNew);
                    } else {
                        session = camera.session;
                        IcatchSettingAccessor accessor = settingNew.accessor;
                        int typeCode = settingNew.typeCode;
                        // The current value is read from the camera through the accessor and
                        // stored on the setting before it is listed.
                        Object currentValue = accessor.getValue(session, typeCode);
                        settingNew.setValue(currentValue);
                        arrayList.add(settingNew);

                        // Each supported value becomes an IcatchSettingOption sharing the
                        // setting's formatter; three supported values give an array of three
                        // options in the same order.
                        List<?> supportedValues = accessor.getSupportedValues(camera.session, typeCode);
                        int count = supportedValues.size();
                        IcatchSettingOption[] options = new IcatchSettingOption[count];

                        for (int index = 0; index < count; ++index) {
                            Object option = supportedValues.get(index);
                            IcatchSetting.ValueFormatter formatter = settingNew.formatter;
                            IcatchSettingOption settingOption =
                                    new IcatchSettingOption(option, formatter);
                            options[index] = settingOption;
                        }

                        // Options are posted, then indexOfValue runs against the same local array,
                        // so the index does not depend on when the post is delivered.
                        settingNew.options.postValue(options);
                        settingNew.indexOfValue(settingNew.value, options);
                    }
                }

                // The map is cleared and refilled with only this connection's untyped entries,
                // typed ones go through setSettings, and only then is state refreshed.
                HashMap<Integer, SettingKey> settings = camera.settings;
                settings.clear();
                settings.putAll(map);
                camera.setSettings(arrayList);
                camera.refreshState();

                // 55280 is present only when the camera reported it, since unmatched codes are the
                // ones stored in the map; if present it is set to 1 and awaited.
                SettingKey switchSetting = settings.get(55280);
                if (switchSetting != null) {
                    camera.setSetting(switchSetting, 1, false).blockingAwait();
                }

                // 20497 receives the device's current local time as yyyyMMdd, a literal T, HHmmss
                // and a literal .0, a 17-character string.
                SettingKey dateTimeSetting = settings.get(20497);
                if (dateTimeSetting != null) {
                    // Locale.ENGLISH keeps the digits ASCII whatever the device language.
                    Locale locale = Locale.ENGLISH;
                    String dateTime = new SimpleDateFormat("yyyyMMdd'T'HHmmss.0", locale)
                            .format(System.currentTimeMillis());
                    camera.setSetting(dateTimeSetting, dateTime, false).blockingAwait();
                }

                // A camera left in playback mode is switched to video mode before connect
                // completes.
                if ((CaptureMode) CameraDevice.getValueBlocking(camera.state) == CaptureMode.PLAYBACK) {
                    camera.changeState(CaptureMode.VIDEO).blockingAwait();
                }

                // Refreshed again so camera state reflects the property writes and mode change
                // above.
                camera.refreshState();

                break;
        }

    }
}
