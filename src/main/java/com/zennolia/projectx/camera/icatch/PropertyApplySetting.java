/*
 * Trigger-style accessor: any write sets the property of the given type to 1 whatever value is
 * passed, reads return 0, and there are no options.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PropertyApplySetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        // The fixed 1 is sent on every call and shown on failure, e.g. type 32 gives
        // setPropertyValue(0x0020, 1): false.
        final Integer applyValue = 1;
        if (!session.getPropertyClient().setPropertyValue(type, applyValue.intValue())) {
            throw new CameraException(1,
                    String.format(Locale.ENGLISH, "setPropertyValue(0x%04X, %s): false", type, applyValue));
        }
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
