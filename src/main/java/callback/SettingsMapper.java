/*
 * An RxJava Function used as a map step. It takes the KeyRequest coming down the chain, has
 * DeviceManager.applyLedGroups update it from the DeviceSettings held as target, and returns that
 * same request so the next step gets it.
 */
package callback;

import com.zennolia.projectx.manager.DeviceManager;

import app.device.DeviceSettings;
import io.reactivex.rxjava3.functions.Function;
import relation.KeyRequest;

/**
 * Lambda group (target, kind). Kind 14: applies the settings a rock light reported to its stored
 * key request and hands the request on to be saved.
 */
public final class SettingsMapper implements Function<Object, Object> {

    public final Object target;
    public final int kind;

    public SettingsMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Every kind takes this one branch, so kind never changes the result.
        switch (kind) {
            case 14:
            default: {
                KeyRequest keyRequest = (KeyRequest) value;
                // target must be a DeviceSettings and the input a KeyRequest; otherwise the casts
                // throw ClassCastException and the stream fails.
                DeviceManager.applyLedGroups(keyRequest, (DeviceSettings) target);
                return keyRequest;
            }
        }
    }
}
