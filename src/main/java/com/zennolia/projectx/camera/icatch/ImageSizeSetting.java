/*
 * Accessor for the camera image size, passed to and from the property client as a string; reads
 * and option lists throw a CameraException when the client returns null.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.List;
import java.util.Locale;

public final class ImageSizeSetting implements IcatchSettingAccessor {

    @Override
    public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
        // value must be a String or the cast throws; a false return becomes a CameraException
        // naming the type code in hex, e.g. type 20483 prints as 0x5003.
        if (!session.getPropertyClient().setImageSize((String)value)) {
            throw new CameraException(1,
                    String.format(Locale.ENGLISH, "setStringPropertyValue(0x%04X, %s): false", type, value));
        }
    }

    @Override
    public Object getValue(ICatchCameraSession session, int type) throws Exception {
        final String value = session.getPropertyClient().getCurrentImageSize();
        if (value == null) throw new CameraException(1, "getCurrentVideoSize(): null");
        return value;
    }

    @Override
    public List<?> getSupportedValues(ICatchCameraSession session, int type) throws Exception {
        final List<String> values = session.getPropertyClient().getSupportedImageSizes();
        if (values == null) throw new CameraException(1, "getSupportedVideoSizes(): null");
        return values;
    }

}
