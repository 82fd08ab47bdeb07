/*
 * Rx action that stops the RecordingJob it was built with by calling stop(true) each time run is
 * invoked.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.camera.task.RecordingJob;
import io.reactivex.rxjava3.functions.Action;

public final class FlagSetTask implements Action {

    public final RecordingJob target;
    public final int kind;

    public FlagSetTask(RecordingJob recordingJob, int kind) {
        this.kind = kind;
        this.target = recordingJob;
    }

    @Override
    public final void run() {
        RecordingJob recordingJob = this.target;

        // every kind does the same
        recordingJob.stop(true);
    }
}
