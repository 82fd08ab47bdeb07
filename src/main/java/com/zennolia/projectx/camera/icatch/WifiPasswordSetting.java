/*
 * Accesses a single string property through the session's property client. A null read or a false
 * write is turned into CameraException with code 1, and no list of allowed values is offered.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The camera Wi-Fi password (property 55357), a string property with no list of values.
 */
public final class WifiPasswordSetting implements IcatchSettingAccessor {

    @Override
    public Object getValue(ICatchCameraSession session, int type) throws Exception {
        String value = session.getPropertyClient().getCurrentStringPropertyValue(type);
        // A null from the client is treated as a failure instead of being handed to the caller.
        if (value == null) throw new CameraException(1, String.format(Locale.ENGLISH, "getCurrentStringPropertyValue(0x%04X): null", type));
        return value;
    }

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        // The value must be a String; any other type fails the cast before the camera is called.
        if (!session.getPropertyClient().setStringPropertyValue(type, (String) value)) {
            throw new CameraException(1, String.format(Locale.ENGLISH, "setStringPropertyValue(0x%04X, %s): false", type, value));
        }
    }

    @Override
    public List<?> getSupportedValues(ICatchCameraSession session, int type) {
        // The shared immutable empty list is returned, so callers must not try to add to it.
        return Collections.emptyList();
    }
}
