/*
 * One object that fills three callback roles for the play view model. As an Rx Function, it
 * ignores its input and starts a background remote call for the view model's device address. As a
 * Consumer, it posts an error's message. As a selection listener, it replaces whatever is queued
 * with the chosen index.
 */
package app.zalvevio;

import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.RemoteCallable;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

import audio.AudioVisualizer.IntSelectionListener;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ZalveVioStreamCallbacks implements Function, Consumer, IntSelectionListener {

    public final ZalveVioPlayViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        DeviceManager manager = this.viewModel.deviceManager;
        String address = this.viewModel.zalveVioAddress;
        // With no address set, this fails with NullPointerException carrying this text, before
        // runInBackground is reached.
        Objects.requireNonNull(address, "zalveVioAddress is null");
        // The result of runInBackground is returned as the Function's output.
        return DeviceManager.runInBackground(new RemoteCallable(2, manager, address));
    }

    @Override
    public final void accept(Object throwable) {
        this.viewModel.messageEvent.post(((Throwable) throwable).getMessage());
    }

    @Override
    public final void onSelected(int index) {
        LinkedBlockingQueue<Integer> queue = this.viewModel.brightnessQueue;
        // Clearing before offering drops any index not yet taken. After picks 3 then 7 with no
        // take in between, only 7 remains.
        queue.clear();
        queue.offer(Integer.valueOf(index));
    }

    public ZalveVioStreamCallbacks(ZalveVioPlayViewModel zalveVioPlayViewModel) {
        this.viewModel = zalveVioPlayViewModel;
    }
}
