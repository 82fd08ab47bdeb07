/*
 * Formats each emitted time value with HeadLightViewModel2's shared dateFormat and stores the text
 * in statusText.
 */
package headlight;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The one-second clock of HeadLightViewModel2: kind 2 writes the time (milliseconds) as the date
 * text into statusText. Must run on the main thread.
 */
public final class HeadLightTicker implements Consumer {
    public final HeadLightViewModel2 viewModel;
    public final int kind;

    public HeadLightTicker(HeadLightViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The value is unboxed as a Long, the type IndexedFunction case 17 returns;
        // LiveData.setValue is only allowed on the main thread.
        viewModel.statusText.setValue(HeadLightViewModel2.dateFormat.format((Long) obj));
    }
}
