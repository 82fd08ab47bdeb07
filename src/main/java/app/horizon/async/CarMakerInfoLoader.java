/*
 * Four untyped fields are filled by one of three constructors and read back by three callbacks,
 * each casting them to what its own constructor stored. The single subscribe copies a bundled
 * asset into a second file and then moves that file onto the first. The completable subscribe
 * writes bytes to a GATT descriptor and leaves the emitter in the connection's
 * pendingDescriptorWrites under the UUID, so the emitter is only answered by code that reads that
 * map. apply runs one raw SQL query on the database it is given and passes the cursor to q_2.G.
 */
package app.horizon.async;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import app.ble.gatt.BleConnection;

import com.zennolia.projectx.manager.RemoteFileClient;

import errors.ResponseException;

import app.horizon.async.q_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The fields are untyped because the three constructors fill them with different objects; the single
 * subscribe needs the File constructor and the completable one the BleConnection constructor.
 * apply (the dropped-event query) needs the q_2 constructor.
 */
public final class CarMakerInfoLoader implements q_2.a_2, SingleOnSubscribe, CompletableOnSubscribe {
    /**
     * primary is the target File, the BleConnection or the q_2 store; secondary is the temporary
     * File, the byte[] value or the Map; assets is the AssetManager, the UUID or the builder;
     * assetName is the asset name, the descriptor or the SQL text.
     */
    public final Object primary;
    public final Object secondary;
    public final Object assets;
    public final Object assetName;

    public CarMakerInfoLoader(File file, File file2, AssetManager assetManager) {
        this.primary = file;
        this.secondary = file2;
        this.assets = assetManager;
        // The File constructor fixes the asset name, so every copy made through it reads the same
        // asset.
        this.assetName = "car_maker_info.v2.zip";
    }

    @Override // q_2.a_2
    public final Object apply(Object obj) {
        q_2 store = (q_2) this.primary;
        String str = (String) this.assetName;
        Map map = (Map) this.secondary;
        c4.a_2.a_3 builder = (c4.a_2.a_3) this.assets;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // The query runs with an empty argument array, so any values must already be part of the
        // SQL text; the cursor, store, map and builder all go to q_2.G, whose result is cast to
        // c4.a_2.
        return (c4.a_2) q_2.G(sQLiteDatabase.rawQuery(str, new String[0]), new r3.c_2(4, store, map, builder));
    }

    @Override // io.reactivex.rxjava3.core.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        BleConnection bleConnection = (BleConnection) this.primary;
        BluetoothGattDescriptor bluetoothGattDescriptor = (BluetoothGattDescriptor) this.assetName;
        byte[] bArr = (byte[]) this.secondary;
        UUID uuid = (UUID) this.assets;
        try {
            BluetoothGatt g = bleConnection.requireGatt();
            // A false setValue is reported before the emitter is registered, so no entry is left
            // in the map for this UUID.
            if (!bluetoothGattDescriptor.setValue(bArr)) {
                throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) descriptor(%s) setValue() failed", bleConnection.device, uuid));
            }
            // The emitter is registered before writeDescriptor so that a result arriving right
            // after the write can already find it; the lock guards the map shared with that other
            // code.
            synchronized (bleConnection.pendingDescriptorWrites) {
                bleConnection.pendingDescriptorWrites.put(uuid, emitter);
            }
            if (g.writeDescriptor(bluetoothGattDescriptor)) {
                return;
            }
            // When the write cannot be started, the entry is removed again so the map does not
            // keep an emitter that will never be answered.
            synchronized (bleConnection.pendingDescriptorWrites) {
                bleConnection.pendingDescriptorWrites.remove(uuid);
            }
            throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) descriptor(%s) writeDescriptor() failed", bleConnection.device, uuid));
        } catch (ResponseException e) {
            // Only ResponseException is turned into onError here; both failure paths above raise
            // it.
            emitter.onError(e);
        }
    }

    @Override // io.reactivex.rxjava3.core.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        File file = (File) this.primary;
        File file2 = (File) this.secondary;
        AssetManager assetManager = (AssetManager) this.assets;
        String str = (String) this.assetName;
        try {
            // Parent directories of both the target and the temporary file exist before any stream
            // is opened.
            RemoteFileClient.ensureParentDirs(file);
            RemoteFileClient.ensureParentDirs(file2);
            // The temporary file is opened without append, so contents left by an earlier run are
            // truncated.
            try (InputStream bufferedInputStream = new BufferedInputStream(assetManager.open(str));
                 OutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2, false))) {
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    // read returns -1 at end of stream; a zero count also ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    // A disposed subscriber ends the copy without a result.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    bufferedOutputStream.write(bArr, 0, read);
                }
            }
            // The streams are closed before replaceFile runs, so the temporary file is complete
            // when it replaces the target; an early return on disposal or an exception skips this
            // step.
            RemoteFileClient.replaceFile(file2, file);
            emitter.onSuccess(file);
        } catch (Exception e) {
            // The cause is reported when present, so an exception wrapping an IOException delivers
            // the IOException itself.
            Throwable cause = e.getCause();
            emitter.onError(cause != null ? cause : e);
        }
    }

    /**
     * descriptor and value are typed Object but must be a BluetoothGattDescriptor and a byte[],
     * since the completable subscribe casts them.
     */
    public CarMakerInfoLoader(BleConnection bleConnection, Object descriptor, Object value, UUID uuid) {
        this.primary = bleConnection;
        this.assetName = descriptor;
        this.secondary = value;
        this.assets = uuid;
    }

    /**
     * Fills the fields read by apply; sql is the text passed to rawQuery.
     */
    public CarMakerInfoLoader(q_2 store, String sql, Map map, c4.a_2.a_3 builder) {
        this.primary = store;
        this.assetName = sql;
        this.secondary = map;
        this.assets = builder;
    }
}
