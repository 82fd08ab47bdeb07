/*
 * An RxJava Action whose run() reads a static SimpleDateFormat from a head-light view model chosen
 * by kind. Under Java rules, that read initializes the class on first access.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import java.text.SimpleDateFormat;

public final class FormatInitRunnable implements Action {

    public final int kind;

    public FormatInitRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 4 and 5 both read HeadLightViewModel, kind 6 reads HeadLightViewModel2, and any
        // other kind does nothing.
        switch (this.kind) {
            case 4: {
                SimpleDateFormat simpleDateFormat = HeadLightViewModel.DATE_FORMAT;
                break;
            }
            case 5: {
                SimpleDateFormat simpleDateFormat = HeadLightViewModel.DATE_FORMAT;
                break;
            }
            case 6: {
                SimpleDateFormat simpleDateFormat = HeadLightViewModel2.dateFormat;
                break;
            }
        }
    }

}
