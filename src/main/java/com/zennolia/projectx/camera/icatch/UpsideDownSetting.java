/*
 * Reads and writes the camera's upside-down flag as an int via the property client, offering the
 * fixed choices 0 and 1 without querying the camera.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.Arrays;
import java.util.List;

public final class UpsideDownSetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        // value is unboxed from Integer, so null or a non-Integer throws before the camera call; a
        // false return becomes a CameraException.
        if (!session.getPropertyClient().setUpsideDown((int)value)) {
            throw new CameraException(1, "setUpsideDown("+value+"): false");
        }
    }

    @Override
    public Object getValue(ICatchCameraSession session, int type) throws Exception {
        final int code = session.getPropertyClient().getCurrentUpsideDown();
        if (code < 0) throw new CameraException(1, "getCurrentUpsideDown(): "+code);
        return code;
    }

    @Override
    public List<?> getSupportedValues(ICatchCameraSession session, int type) {
        return Arrays.asList(0, 1);
    }

}
