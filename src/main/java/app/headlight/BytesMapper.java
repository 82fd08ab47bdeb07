package app.headlight;

import app.entity.DeviceEntity;
import app.model.DeviceInfo;

/**
 * Writes the held string's bytes into the entity's data field and returns the same instance. Both
 * type branches do the same thing.
 */
public final class BytesMapper implements ya.c_2 {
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
                    DeviceInfo deviceInfo = (DeviceEntity) obj;
                    // getBytes() uses the platform default charset, which is UTF-8 on Android. A
                    // null string throws NullPointerException.
                    deviceInfo.data = str.getBytes();
                    return deviceInfo;
                }
            default:
                {
                    DeviceInfo deviceInfo = (DeviceEntity) obj;
                    deviceInfo.data = str.getBytes();
                    return deviceInfo;
                }
        }
    }
}
