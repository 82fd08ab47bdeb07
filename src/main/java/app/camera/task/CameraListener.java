/*
 * Callback pair that a CameraDevice notifies as cameras are added and removed.
 */
package app.camera.task;

import com.zennolia.projectx.camera.CameraDevice;

public interface CameraListener
{
    void onAdded(CameraDevice camera);

    void onRemoved(CameraDevice camera);
}
