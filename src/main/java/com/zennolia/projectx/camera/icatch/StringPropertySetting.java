/*
 * Generic accessor for a string property addressed by its numeric type code; reads and writes go
 * through the property client, and no list of choices is offered.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class StringPropertySetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        // value is cast to String, so a non-String throws ClassCastException before the camera is
        // called.
        if (!session.getPropertyClient().setStringPropertyValue(type, (String) value)) {
            throw new CameraException(1,
                    String.format(Locale.ENGLISH, "setStringPropertyValue(0x%04X, %s): false", type, value));
        }
    }

    @Override
    public Object getValue(ICatchCameraSession session, int type) throws Exception {
        final String v = session.getPropertyClient().getCurrentStringPropertyValue(type);
        // null from the client is the failure signal; the message carries the type code in hex,
        // e.g. type 255 prints as 0x00FF.
        if (v == null) throw new CameraException(1, String.format(Locale.ENGLISH, "getCurrentStringPropertyValue(0x%04X): null", type));
        return v;
    }

    @Override
    public List getSupportedValues(ICatchCameraSession session, int type) {
        return Collections.emptyList();
    }

}
