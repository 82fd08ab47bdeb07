/*
 * Rx action with two branches chosen by kind. Kind 0 sends a camera status through the
 * HisiliconCamera API and mirrors the flag into streamEnabled. Other kinds optionally toast a
 * stop-recording message, then pass b0_2.a a HeadLightToWcSettingCategoryListAction built from the
 * view model's device index, uid and last SSID.
 */
package com.zennolia.projectx.camera.hisilicon;

import androidx.activity.b0_2;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import errors.CameraException;
import app.headlight.HeadLightToWcSettingCategoryListAction;
import app.util.Toasts;
import io.reactivex.rxjava3.functions.Action;

import java.util.Objects;

public final class CameraStatusTask implements Action {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public CameraStatusTask(int kind, Object obj, boolean flag) {
        this.kind = kind;
        this.target = obj;
        this.enabled = flag;
    }

    @Override
    public void run() throws Exception {

        int kind = this.kind;

        Object target = this.target;

        boolean flag = this.enabled;

        if (kind != 0) {

            HeadLightViewModel2 headLightViewModel = (HeadLightViewModel2) target;

            if (flag) {
                Toasts.make(headLightViewModel.getApplication(), R.string.msg_stop_recording).show();
            }
            int deviceIndex = headLightViewModel.deviceIndex;
            String lastSsid = headLightViewModel.lastSsid;

            b0_2.a(headLightViewModel, new HeadLightToWcSettingCategoryListAction(deviceIndex, headLightViewModel.deviceUid, lastSsid));
            return;
        }

        HisiliconCamera hisiliconCamera = (HisiliconCamera) target;
        hisiliconCamera.getClass();

        // True sends status "1" and false sends "2". Any reply other than Success throws
        // CameraException code 1 before streamEnabled is touched.
        String status = flag ? "1" : "2";
        String response = HisiliconCamera.blockingGet(hisiliconCamera.api.setCameraStatus(status));
        if (!response.equals("Success")) {
            throw new CameraException(1, "setCameraStatus not success");
        }
        MutableLiveData<Boolean> mutableLiveData = hisiliconCamera.streamEnabled;
        // Posting only on a change avoids duplicate notifications. A LiveData with no value yet
        // compares unequal to the flag, so the first result is always posted.
        if (!Objects.equals(mutableLiveData.getValue(), flag)) {
            mutableLiveData.postValue(flag);
        }
    }
}
