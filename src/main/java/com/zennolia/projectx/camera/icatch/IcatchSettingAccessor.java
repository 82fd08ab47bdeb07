package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import java.util.List;

/**
 * Reads and writes one camera setting through an iCatch camera session.
 */
public interface IcatchSettingAccessor {

    /**
     * type is the camera property code. Accessors that use dedicated camera calls need it only for
     * messages.
     */
    Object getValue(ICatchCameraSession session, int type) throws Exception;
    void setValue(ICatchCameraSession session, int type, Object value) throws Exception;
    List<?> getSupportedValues(ICatchCameraSession session, int type) throws Exception;

}
