/*
 * Action-style accessor: any write formats the camera storage and ignores the passed value, while
 * reads always return 0 and no options are listed.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.Collections;
import java.util.List;

public final class FormatStorageSetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        final int ret = session.getControlClient().formatStorage();
        // A negative return from formatStorage() is the failure signal and becomes a
        // CameraException carrying that code, e.g. -2 gives the message formatStorage(): -2.
        if (ret < 0) throw new CameraException(1, "formatStorage(): "+ret);
    }

    @Override
    public Object getValue(ICatchCameraSession session, int type) {
        return 0;
    }

    @Override
    public List getSupportedValues(ICatchCameraSession session, int type) {
        return Collections.emptyList();
    }

}
