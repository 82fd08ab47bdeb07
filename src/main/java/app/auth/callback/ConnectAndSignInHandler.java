/*
 * Either opens a BLE GATT connection as an RxJava completable source or, as a Play services
 * success listener, forwards a sign-in result to a handler; which constructor was used decides
 * which cast succeeds. The connection path hands the emitter to the BleConnection as
 * pendingConnect and never completes it itself.
 */
package app.auth.callback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import app.color.TaskRunnable;

import app.ble.gatt.BleConnection;
import ble.BleStateReceiver;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zennolia.projectx.camera.hisilicon.HisiliconAction;

import g7.z_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectAndSignInHandler implements OnSuccessListener, CompletableOnSubscribe {
    public final Object owner;
    /**
     * Never true: both constructors set it false, so connectGatt always gets autoConnect false and
     * onSuccess always passes false.
     */
    public final boolean flag;
    public final Object context;

    public ConnectAndSignInHandler(m_2 handler, z_2 provider) {
        this.owner = handler;
        this.flag = false;
        this.context = provider;
    }

    public ConnectAndSignInHandler(BleConnection bleConnection, Context context) {
        this.owner = bleConnection;
        this.context = context;
        this.flag = false;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        BleConnection bleConnection = (BleConnection) this.owner;
        Context context = (Context) this.context;
        try {
            BleStateReceiver receiver = new BleStateReceiver(bleConnection);
            AtomicReference<Disposable> atomicReference = bleConnection.disposable;
            // Keeps a single receiver subscription per connection: if one is already stored, the
            // receiver created above is never subscribed.
            if (atomicReference.get() == null) {
                atomicReference.getAndSet(Completable.fromRunnable(new TaskRunnable(11, context, receiver))
                        .doOnDispose(new HisiliconAction(9, context, receiver)).subscribe());
            }
            bleConnection.updateConnectionState(1);
            // Set before connectGatt starts, so the emitter is already in place when the GATT
            // callback can first run.
            bleConnection.pendingConnect = emitter;
            int sdkInt = Build.VERSION.SDK_INT;
            boolean autoConnect = this.flag;
            BleConnection.GattCallback callback = bleConnection.callback;
            BluetoothDevice bluetoothDevice = bleConnection.device;
            // API 23 and later request the LE transport explicitly; older releases use the
            // overload without a transport argument.
            bleConnection.gatt = sdkInt >= 23
                    ? bluetoothDevice.connectGatt(context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE)
                    : bluetoothDevice.connectGatt(context, autoConnect, callback);
        } catch (IllegalStateException e) {
            emitter.onError(e);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        m_2 handler = (m_2) this.owner;
        boolean z = this.flag;
        z_2 provider = (z_2) this.context;
        g7.e_2 result = (g7.e_2) o;
        handler.o(z, provider.m(), result.p(), result.getCredential(), result.A().c);
    }
}
