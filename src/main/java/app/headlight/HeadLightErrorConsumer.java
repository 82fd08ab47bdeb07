/*
 * Routes a Throwable from an RxJava chain to HeadLightViewModel2. Types 0 and 1 pass it to
 * handleError. Any other type posts only its message text to messageEvent.
 */
package app.headlight;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

public final class HeadLightErrorConsumer implements Consumer {
    // Selects which of the bundled callbacks runs.
    public final int type;
    public final HeadLightViewModel2 viewModel;

    public HeadLightErrorConsumer(HeadLightViewModel2 headLightViewModel2, int i2) {
        this.type = i2;
        this.viewModel = headLightViewModel2;
    }

    @Override
    public final void accept(Object obj) {
        HeadLightViewModel2 headLightViewModel2 = this.viewModel;
        switch (this.type) {
            case 0:
                headLightViewModel2.handleError((Throwable) obj);
                return;
            case 1:
                headLightViewModel2.handleError((Throwable) obj);
                return;
            default:
                {
                    Throwable throwable = (Throwable) obj;
                    // getMessage() returns null for exceptions built without a message, and that
                    // null is what gets posted.
                    headLightViewModel2.messageEvent.post(throwable.getMessage());
                    return;
                }
        }
    }
}
