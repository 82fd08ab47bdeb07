/*
 * An RxJava Action holding a kind; run returns for kind 4 and breaks out of the switch for every
 * other value, and both paths end the call with no further effect.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

import java.text.SimpleDateFormat;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;


public final class StaticFormatRunnable implements Action {
    public final int kind;

    public StaticFormatRunnable(int variant) {
        this.kind = variant;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                return;
            }
            default: {
                break;
            }
        }
    }
}
