/*
 * An RxJava Action whose run, depending on kind, reads a static DATE_FORMAT from one of three view
 * models, keeps nothing and returns nothing. Reading such a static field makes Java initialize
 * that class on first access, and this is the only effect run can have.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

import java.text.SimpleDateFormat;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;


public final class MultiFormatRunnable
implements Action {
    /**
     * Accepted as given; the constructor rejects no value, negatives included.
     */
    public final int kind;

    public MultiFormatRunnable(int variant) {
        this.kind = variant;
    }

    @Override
    public final void run() {
        // Kinds 0, 1, 2 and 5 do nothing. Kind 3 touches HeadLightViewModel and kind 4
        // ZalveVioViewModel. Every other value, negatives included, touches WCGalleryViewModel.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                // The field read is what matters here: on first access it runs
                // HeadLightViewModel's static initialization.
                SimpleDateFormat simpleDateFormat = HeadLightViewModel.DATE_FORMAT;
                break;
            }
            case 4: {
                SimpleDateFormat simpleDateFormat = ZalveVioViewModel.DATE_FORMAT;
                return;
            }
            case 5: {
                return;
            }
            default: {
                SimpleDateFormat simpleDateFormat = WCGalleryViewModel.DATE_FORMAT;
                return;
            }
        }
    }
}
