/*
 * Callable that writes one value to an iCatch camera property and then mirrors it into the local
 * IcatchSetting. Inputs are normalized first: the setting must be an IcatchSetting, an option must
 * be an IcatchSettingOption and is unwrapped to its raw value, and null becomes an empty string.
 * The camera write happens before the local update, so a throwing accessor leaves the local value
 * unchanged; the flip settings then copy the value to their counterpart, and the Boolean result
 * depends on the setting type.
 */
package com.zennolia.projectx.camera.icatch;

import androidx.annotation.NonNull;

import app.camera.task.SettingKey;
import app.camera.task.ValueKey;
import errors.CameraException;

import com.zennolia.projectx.camera.WCSettingType;
import com.evsalor.control.customer.ICatchCameraSession;

import java.util.concurrent.Callable;

public final class SettingUpdateTask implements Callable {

    @NonNull
    public final IcatchCamera camera;
    @NonNull
    public final SettingKey setting;
    public final Object value;

    public SettingUpdateTask(@NonNull IcatchCamera camera, @NonNull SettingKey setting, Object value) {
        this.camera = camera;
        this.setting = setting;
        this.value = value;
    }

    @Override
    public final Object call() throws Exception {
        IcatchCamera camera = this.camera;

        Object rawValue;
        SettingKey sibling;

        if (!(setting instanceof IcatchSetting)) {
            throw new CameraException(6, "setting must be IcatchSetting");
        }
        IcatchSetting setting = (IcatchSetting) this.setting;

        Object value = this.value;

        if (value instanceof ValueKey) {
            if (value instanceof IcatchSettingOption) {
                value = ((IcatchSettingOption) value).value;
            } else {
                throw new CameraException(6, "option must be IcatchSettingOption");
            }
        } else {
            if (value == null) {
                rawValue = "";
            } else {
                rawValue = value;
            }
            value = rawValue;
        }

        IcatchSettingAccessor accessor = setting.accessor;

        ICatchCameraSession session = camera.session;
        int typeCode = setting.typeCode;

        accessor.setValue(session, typeCode, value);
        setting.setValue(value);

        // the two flip settings mirror each other's value
        switch (setting.settingType.ordinal()) {
            // Cases compare WCSettingType ordinals, so reordering that enum changes which types
            // match; ordinal 1 pushes the value to VIDEO_FLIP and ordinal 7 to CAMERA_FLIP.
            case 1:
                sibling = camera.getSetting(WCSettingType.VIDEO_FLIP);
                if (sibling instanceof IcatchSetting) {
                    ((IcatchSetting) sibling).setValue(value);
                }
                break;
            case 7:
                sibling = camera.getSetting(WCSettingType.CAMERA_FLIP);
                if (sibling instanceof IcatchSetting) {
                    ((IcatchSetting) sibling).setValue(value);
                }
                break;
            // Ordinals 12 and 13 return FALSE even though the write succeeded; all other types
            // return TRUE.
            case 12:
            case 13:
                return Boolean.FALSE;
            default:
                break;
        }

        return Boolean.TRUE;
    }
}
