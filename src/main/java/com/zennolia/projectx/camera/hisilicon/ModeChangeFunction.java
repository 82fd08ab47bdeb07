package com.zennolia.projectx.camera.hisilicon;

import com.zennolia.projectx.camera.CameraDevice;
import app.state.ResultHandler;
import tasks.CameraCall;
import ya.Function;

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
            // The chosen mode value is sent as a CameraCall of kind 2 together with the fixed
            // command string "11700000".
            db.o_2 command = this.camera.sendCommand(new CameraCall(2, this.camera, modeValue), "11700000");
            ib.k_2 just = va.s_2.d(Boolean.TRUE);
            // The mode command and a preset TRUE value are run together under the label "change
            // mode".
            return this.camera.execute("change mode", true, new ib.b_2<>(just, command));
        }
        this.camera.getClass();
        // On each tick the camera is polled through HisiliconCallable kind 2, and the result is
        // wrapped with ResultHandler 8.
        db.o_2 poll = CameraDevice.fromCallable(new HisiliconCallable(this.camera, 2));
        ResultHandler resultHandler = new ResultHandler(8);
        return new db.p_2(poll, resultHandler);
    }
}
