/*
 * Wraps one of two DeviceDao2 relationship loaders as a Kotlin Function1, chosen by the action
 * code given at construction; each call casts its argument to an ArrayMap and returns Unit.
 */
package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

public final class DaoActionInvoker implements Function1 {
    public final int action;
    public final DeviceDao2 dao;

    public DaoActionInvoker(DeviceDao2 dao, int action) {
        this.action = action;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
         Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                dao.__fetchRelationshipZalveVioPresetAsAppDeviceWrappersdkconnectionLightRecord((ArrayMap)obj);
                return unit;
            // Every code other than 0 runs loadKeyPadKeys.
            default:
                dao.loadKeyPadKeys((ArrayMap)obj);
                return unit;
        }
    }
}
