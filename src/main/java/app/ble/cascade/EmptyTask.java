/*
 * Keeps only the device and callback of its five constructor arguments; run just dereferences
 * both, so a null one throws NullPointerException.
 */
package app.ble.cascade;

public final class EmptyTask implements Runnable {

    public final CascadeBleDevice device;

    public final CascadeBleDevice.Callback callback;

    public EmptyTask(byte b, CascadeBleDevice.Callback callback, CascadeBleDevice cascadeDevice, String str, byte[] bArr) {
        device = cascadeDevice;
        this.callback = callback;
    }

    @Override
    public final void run() {
        device.getClass();
        callback.getClass();
    }
}
