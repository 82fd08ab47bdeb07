/*
 * Detaches a fragment from a CameraDevice, and the kind decides how far. The kind, fragment and
 * camera are fixed when the runnable is built. So a posted instance always acts on the camera it
 * captured, even if the screen has moved to another camera by the time it runs.
 */
package androidx.fragment.app;

import app.camera.task.CameraListener;

import com.zennolia.projectx.camera.CameraDevice;

/**
 * Runnable lambda group (kind, fragment, camera) of the rock light camera screens (the fragment is
 * the camera's CameraListener). Kind 8: the fragment stops listening to the camera it attached
 * (the pending action of ZalveVioCamFragment / ZalveVioFullScreenFragment, run on pause or when
 * another camera arrives) and gives its stream back. Kind 9: after ZalveVioFullScreenFragment
 * released its preview of a removed camera, the camera is told the fragment no longer takes its
 * stream. The headlight screens use the same two actions: kinds 6 (HeadLightFragment) and 7
 * (HeadLightFullScreenFragment) as the pending action, kinds 4 and 5 after their preview of a
 * removed camera was released.
 */
public final class z0_2 implements Runnable {
    public final int kind;
    public final Object fragment;
    public final CameraDevice camera;

    public z0_2(int kind, Object fragment, CameraDevice camera) {
        this.kind = kind;
        this.fragment = fragment;
        this.camera = camera;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
            case 7:
            case 8: {
                CameraListener listener = (CameraListener) fragment;
                // Kinds 6 to 8 remove the fragment from camera.listeners before unsubscribing it,
                // so no further callback reaches it once its stream is given back. Kinds 4, 5 and
                // 9 skip that step and only unsubscribe.
                camera.listeners.remove(listener);
                camera.unsubscribe(listener);
                return;
            }
            case 4:
            case 5:
            case 9:
                camera.unsubscribe((CameraListener) fragment);
                return;
            default:
                // Any kind outside 4 to 9 throws, so a miswired kind fails when the runnable runs
                // instead of doing nothing.
                throw new IllegalStateException("unknown z0_2 kind " + kind);
        }
    }
}
