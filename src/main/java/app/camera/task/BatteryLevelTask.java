/*
 * Runs once when the delay ends and hands a battery level captured at construction to the camera's
 * LiveData.
 */
package app.camera.task;

import com.zennolia.projectx.camera.CameraDevice;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * CameraDevice.setBatteryLevel's delayed update: when its one-second timer fires, the far-off
 * reading is posted and the timer slot is cleared.
 */
public final class BatteryLevelTask implements Consumer<Long> {
    public final CameraDevice camera;
    public final int level;

    public BatteryLevelTask(CameraDevice camera, int level) {
        this.camera = camera;
        this.level = level;
    }

    @Override
    public final void accept(Long tick) {
        // Clearing pollTask first means the camera no longer holds the finished timer. postValue
        // then hands the level to the main thread.
        camera.pollTask = null;
        camera.batteryLevel.postValue(level);
    }
}
