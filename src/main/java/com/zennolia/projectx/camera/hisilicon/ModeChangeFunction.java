/*
 * Rx function whose behavior depends on kind. Kind 0 maps a mode value to a "change mode" command
 * that runs a CameraCall after event "11700000" and emits TRUE once that completes. Other kinds
 * map an interval tick to one RecordAction run, where errors accepted by ResultHandler(8) become
 * plain completion.
 */
package com.zennolia.projectx.camera.hisilicon;

import com.zennolia.projectx.camera.CameraDevice;
import app.state.ResultHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import tasks.CameraCall;
import io.reactivex.rxjava3.functions.Function;

public final class ModeChangeFunction implements Function {

    public final HisiliconCamera camera;
    public final int kind;

    public ModeChangeFunction(HisiliconCamera camera, int kind) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public final Object apply(Object obj) {
        // kind 0 switches to the given mode value; any other kind handles an interval tick
        if (this.kind == 0) {
            String modeValue = (String) obj;
            this.camera.getClass();
            Completable command = this.camera.runAfterEvent(new CameraCall(2, this.camera, modeValue), "11700000");
            // delaySubscription holds the TRUE back until the mode command has completed.
            Single just = Single.just(Boolean.TRUE);
            return this.camera.sendCommand("change mode", true, just.delaySubscription(command));
        }
        this.camera.getClass();
        Completable poll = CameraDevice.runAsync(new RecordAction(this.camera, 2));
        ResultHandler resultHandler = new ResultHandler(8);
        return poll.onErrorComplete(resultHandler);
    }
}
