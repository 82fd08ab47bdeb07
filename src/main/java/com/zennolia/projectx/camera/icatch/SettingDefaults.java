/*
 * Holds shared singleton strategies for the iCatch settings. Each accessor goes through the
 * session's property client every time, so it caches nothing and is safe to share across many
 * settings. Failures surface as exceptions: CameraException with code 1 when the client reports
 * false, or whatever the client itself throws.
 */
package com.zennolia.projectx.camera.icatch;

import android.content.Context;

import com.evsalor.control.customer.ICatchCameraSession;

import errors.CameraException;

import java.util.List;
import java.util.Locale;

/**
 * The shared accessors and formatter of the iCatch settings (CameraConnectTask).
 * PASSTHROUGH_ACCESSOR reads and writes a numeric camera property and lists its supported values;
 * VALUE_ACCESSOR does the same for a string property (StringPropertySetting); DEFAULT_FORMATTER
 * shows a value as its text.
 */
public final class SettingDefaults {
    private SettingDefaults() {
    }

    public static final IcatchSettingAccessor PASSTHROUGH_ACCESSOR = new IcatchSettingAccessor() {
        @Override
        public Object getValue(ICatchCameraSession session, int type) throws Exception {
            return session.getPropertyClient().getCurrentPropertyValue(type);
        }

        @Override
        public void setValue(ICatchCameraSession session, int type, Object value) throws Exception {
            // The value must be an Integer, because the cast fails with ClassCastException before
            // the camera is contacted. A false return from the client becomes an exception, so
            // callers never see a silent failure.
            if (!session.getPropertyClient().setPropertyValue(type, (Integer) value)) {
                // %04X prints the type as four uppercase hex digits; for example, type 255 appears
                // as 0x00FF in the message.
                throw new CameraException(1, String.format(Locale.ENGLISH, "setPropertyValue(0x%04X, %s): false", type, value));
            }
        }

        @Override
        public List<?> getSupportedValues(ICatchCameraSession session, int type) throws Exception {
            return session.getPropertyClient().getSupportedPropertyValues(type);
        }
    };

    /**
     * A single instance is shared by every setting that uses it.
     */
    public static final IcatchSettingAccessor VALUE_ACCESSOR = new StringPropertySetting();

    public static final IcatchSetting.ValueFormatter DEFAULT_FORMATTER = new IcatchSetting.ValueFormatter() {
        @Override
        public String format(Context context, Object value, boolean abbreviation) {
            // The context and abbreviation flag are ignored, and a null value formats as the text
            // "null".
            return String.valueOf(value);
        }
    };
}
