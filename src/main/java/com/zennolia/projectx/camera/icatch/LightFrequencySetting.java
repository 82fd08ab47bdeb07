/*
 * Accessor for the light frequency, read and written as an int code through the property client,
 * with the supported list supplied by the camera and failures turned into CameraExceptions.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.List;

public final class LightFrequencySetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        // value must be a boxed Integer; unboxing null throws NullPointerException and another
        // type throws ClassCastException.
        if (!session.getPropertyClient().setLightFrequency((int)value)) {
            throw new CameraException(1, "setLightFrequency("+value+"): false");
        }
    }

    @Override
    public Object getValue(ICatchCameraSession session, int type) throws Exception {
        final int code = session.getPropertyClient().getCurrentLightFrequency();
        // Negative codes mean the read failed; zero and above are returned as they are.
        if (code < 0) throw new CameraException(1, "getCurrentLightFrequency(): "+code);
        return code;
    }

    @Override
    public List<?> getSupportedValues(ICatchCameraSession session, int type) throws Exception {
        final List<Integer> list = session.getPropertyClient().getSupportedLightFrequencies();
        if (list == null) throw new CameraException(1, "getSupportedLightFrequencies(): null");
        return list;
    }

}
