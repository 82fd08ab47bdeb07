/*
 * Read-only accessor that reports the camera's firmware version, fetched from the session's info
 * client on each read; setValue does nothing and the supported-value list is always empty, so
 * there are no options to pick.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import java.util.Collections;
import java.util.List;

public final class FirmwareSetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) {
    }

    @Override
    public Object getValue(ICatchCameraSession session, int type) throws Exception {
        return session.getInfoClient().getCameraFWVersion();
    }

    @Override
    public List getSupportedValues(ICatchCameraSession session, int type) {
        return Collections.emptyList();
    }

}
