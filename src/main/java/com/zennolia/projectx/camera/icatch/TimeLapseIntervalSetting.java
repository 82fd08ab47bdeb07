/*
 * Accessor for the time-lapse interval as an int code through the property client; the supported
 * list comes from the camera, and a null list or a negative code is reported as a CameraException.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.List;

public final class TimeLapseIntervalSetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        // value must be a boxed Integer; null or another type throws before the camera is called.
        if (!session.getPropertyClient().setTimeLapseInterval((int)value)) {
            throw new CameraException(1, "setTimeLapseInterval("+value+"): false");
        }
    }

    @Override
    public Object getValue(ICatchCameraSession session, int type) throws Exception {
        final int code = session.getPropertyClient().getCurrentTimeLapseInterval();
        // Example: a return of -1 throws with the message getCurrentTimeLapseInterval(): -1.
        if (code < 0) throw new CameraException(1, "getCurrentTimeLapseInterval(): "+code);
        return code;
    }

    @Override
    public List<?> getSupportedValues(ICatchCameraSession session, int type) throws Exception {
        final List<Integer> list = session.getPropertyClient().getSupportedTimeLapseIntervals();
        if (list == null) throw new CameraException(1, "getSupportedTimeLapseIntervals(): null");
        return list;
    }

}
