/*
 * An RxJava Action whose run() reads one view model's static SimpleDateFormat field, chosen by
 * kind. Under Java rules, reading that field initializes the class if it has not been initialized
 * yet.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import java.text.SimpleDateFormat;

public final class DateFormatInitRunnable implements Action {

    public final int kind;

    public DateFormatInitRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 5 reads HeadLightViewModel2, 6 reads CameraViewModel and 7 reads ZalveVioViewModel.
        // Any other kind does nothing.
        switch (this.kind) {
            case 5: {
                SimpleDateFormat simpleDateFormat = HeadLightViewModel2.dateFormat;
                break;
            }
            case 6: {
                SimpleDateFormat simpleDateFormat = CameraViewModel.DATE_FORMAT;
                break;
            }
            case 7: {
                SimpleDateFormat simpleDateFormat = ZalveVioViewModel.DATE_FORMAT;
                break;
            }
        }
    }

}
