/*
 * RxJava Function that maps an incoming value to a DAO call. Mode 0 casts the value to a
 * LightState array and returns updateKeypadChannels for it. Any other mode casts it to DeviceInfo
 * and returns executeAsync. A value of the wrong type for the mode throws ClassCastException.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import app.dao.DeviceDao;
import app.model.LightState;
import app.model.DeviceInfo;
import java.text.SimpleDateFormat;
import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function {
    public final DeviceDao dao;
    public final int mode;

    /**
     * mode is fixed at construction, so each instance always takes the same branch in apply.
     */
    public ResultMapper(DeviceDao dao, int mode) {
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public Object apply(Object value) {
        switch(this.mode) {
            case 0: {
                LightState[] result = (LightState[])value;
                return this.dao.updateKeypadChannels(result);
            }
            default: {
                DeviceInfo result2 = (DeviceInfo)value;
                return this.dao.executeAsync(result2);
            }
        }
    }
}
