/*
 * Runs one of two deferred jobs chosen by kind, using fields whose types depend on the kind. Kind
 * 2 bridges a callable that returns a Task into a TaskCompletionSource, so the source's task
 * mirrors the inner one. Every other kind removes a device group's root nodes and disconnects the
 * cascade device.
 */
package androidx.emoji2.text;

import java.util.ArrayList;

import app.ble.cascade.CascadeBleDevice;
import encoding.ActionType;
import io.reactivex.rxjava3.functions.Action;
import types.DeviceGroup;

/**
 * Lambda group (kind, a, b, c) of the app, shrunk into this package. Kind 4: the last listener of
 * an address went away (DeviceManager.removeListener): the cascade reached through it is dropped
 * and the node is disconnected. Kind 2 (Crashlytics' Utils.callTask, Firebase is not served): runs
 * the callable's task on the executor and completes the task source with its outcome.
 */
public final class h_2 implements Action, Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public h_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                java.util.concurrent.Executor executor = (java.util.concurrent.Executor) second;
                com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) third;
                try {
                    // The callable runs on the current thread; only the completion listener runs
                    // on the executor.
                    com.google.android.gms.tasks.Task task = (com.google.android.gms.tasks.Task) ((java.util.concurrent.Callable) first).call();
                    task.addOnCompleteListener(executor, done -> {
                        if (done.isSuccessful()) {
                            // The trySet calls ignore a second outcome instead of throwing, so a
                            // source already completed elsewhere keeps its first result.
                            source.trySetResult(done.getResult());
                        } else {
                            source.trySetException(done.getException());
                        }
                    });
                } catch (Exception e) {
                    // If call() itself fails before any task exists, the source is completed with
                    // that exception.
                    source.trySetException(e);
                }
                return;
            }
            // Any kind other than 2 comes here; first must be a DeviceGroup or null, and second a
            // CascadeBleDevice.
            case 4:
            default: {
                DeviceGroup deviceGroup = (DeviceGroup) first;
                CascadeBleDevice device = (CascadeBleDevice) second;
                ActionType.trace();
                if (deviceGroup != null) {
                    ArrayList<String> removed = new ArrayList<>();
                    // The loop runs over a copy of the node values, so removeNode can change the
                    // group's map during the loop.
                    for (DeviceGroup.Node node : new ArrayList<>(deviceGroup.nodes.values())) {
                        // Only parentless nodes are passed to removeNode here.
                        if (node.parent == null) {
                            deviceGroup.removeNode(removed, node);
                        }
                    }
                }
                // The device is disconnected even when the group is null.
                device.disconnect2();
                return;
            }
        }
    }
}
