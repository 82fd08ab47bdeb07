package app.zalvevio;

import com.zennolia.projectx.manager.ManagerTask;
import com.zennolia.projectx.manager.ZalveVioManager;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

import widget.AudioVisualizer.IntSelectionListener;
import ya.b_2;
import ya.c_2;

/**
 * Stream glue for the play view model: builds the request, reports errors and passes on volume
 * selections.
 */
public final class ZalveVioStreamCallbacks implements c_2, b_2, IntSelectionListener {

    public final ZalveVioPlayViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ZalveVioManager manager = this.viewModel.zalveVioManager;
        String address = this.viewModel.address;
        // A null address throws here with a named message, so no request is ever built with a null
        // address.
        Objects.requireNonNull(address, "zalveVioAddress is null");
        return ZalveVioManager.request(new ManagerTask(2, manager, address));
    }

    @Override
    public final void b(Object throwable) {
        // getMessage can be null, and a null is then posted as is.
        this.viewModel.messageEvent.post(((Throwable) throwable).getMessage());
    }

    @Override
    public final void onSelected(int index) {
        LinkedBlockingQueue<Integer> queue = this.viewModel.volumeQueue;
        // Clearing first leaves only the latest selection waiting, so rapid changes do not queue
        // stale volumes.
        queue.clear();
        queue.offer(Integer.valueOf(index));
    }

    public ZalveVioStreamCallbacks(ZalveVioPlayViewModel zalveVioPlayViewModel) {
        this.viewModel = zalveVioPlayViewModel;
    }
}
