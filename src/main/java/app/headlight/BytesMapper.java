/*
 * Acts as an RxJava mapping step: it takes a DeviceInfo, overwrites its data field with the bytes
 * of the stored string, and passes the same object on.
 */
package app.headlight;

import io.reactivex.rxjava3.functions.Function;


import app.model.DeviceInfo;

public final class BytesMapper implements Function {
    // Selects which of the bundled mappings runs.
    public final int type;
    public final String value;

    public BytesMapper(String str, int i2) {
        this.type = i2;
        this.value = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.value;
        switch (this.type) {
            case 0:
                {
                    DeviceInfo deviceInfo = (DeviceInfo) obj;
                    // getBytes() with no argument encodes with the platform default charset, so
                    // non-ASCII text yields bytes that depend on that charset.
                    deviceInfo.data = str.getBytes();
                    // The incoming object is changed in place and returned, not copied.
                    return deviceInfo;
                }
            default:
                {
                    DeviceInfo deviceInfo = (DeviceInfo) obj;
                    deviceInfo.data = str.getBytes();
                    return deviceInfo;
                }
        }
    }
}
