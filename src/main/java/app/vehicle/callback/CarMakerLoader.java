/*
 * Loads car maker data for the vehicle view model. subscribe emits the stored data, first filling
 * it from the cached file when no version is stored, and then emits a download when the remote
 * version is newer. The same class serves as the function inside those chains and as an error
 * consumer.
 */
package app.vehicle.callback;

import android.app.Application;
import android.content.SharedPreferences;

import com.zennolia.projectx.manager.RemoteFileClient;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import java.io.File;
import java.util.Objects;

import org.json.JSONObject;

import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback3;
import app.state.FragmentCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CarMakerLoader implements Consumer, ObservableOnSubscribe, Function {
    public final VehicleViewModel viewModel;

    public CarMakerLoader(VehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        VehicleViewModel viewModel = this.viewModel;
        File file;
        SharedPreferences sharedPreferences;
        int i;
        String string;
        try {
            file = new File(viewModel.getApplication().getCacheDir(), "car_maker_info.zip");
            sharedPreferences = viewModel.database.preferences;
            i = sharedPreferences.getInt("KEY_INFO_VERSION", -1);
            string = sharedPreferences.getString("KEY_INFO_VALUE", "");
        } catch (Exception e) {
            Throwable cause = e.getCause();
            emitter.onError(cause != null ? cause : e);
            return;
        }
        RemoteFileClient remoteFileClient = viewModel.vehicleManager;
        try {
            if (i == -1) {
                // no stored version yet: read the local file
                Application application = viewModel.getApplication();
                // The cached copy is recorded as version 2, so a later remote version must be 3 or
                // more to replace it.
                i = 2;
                // The outer flatMap calls this class's apply, which expects a File array, and
                // blockingGet waits on this thread for the resulting String.
                string = (String) new SingleFlatMap<>(
                        new SingleFlatMap<>(RemoteFileClient.openCachedStream(application, file),
                                new MultiCallback(remoteFileClient, 8)),
                        new CarMakerLoader(viewModel)).blockingGet();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("KEY_INFO_VERSION", 2);
                edit.putString("KEY_INFO_VALUE", string);
                edit.apply();
            }
            // Subscribers get the stored data before any network work, so a failed or skipped
            // update still leaves them a value.
            emitter.onNext(string);
            JSONObject jsonObject = new JSONObject(m8.d_2.b().c("CAR_MAKER_FILE"));
            // optInt gives 0 when the key is missing, so with a stored version of 2, a missing or
            // lower remote version skips the download.
            int remoteVersion = jsonObject.optInt("version");
            if (remoteVersion > i) {
                String url = jsonObject.optString("fileURL");
                try {
                    String downloaded = (String) new SingleFlatMap<>(
                            new SingleFlatMap<>(remoteFileClient.downloadTo(file, url),
                                    new MultiCallback(remoteFileClient, 8)),
                            new CarMakerLoader(viewModel)).blockingGet();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("KEY_INFO_VERSION", remoteVersion);
                    edit.putString("KEY_INFO_VALUE", downloaded);
                    edit.apply();
                    // Preferences are written before emitting, so the next run starts from the new
                    // version.
                    emitter.onNext(downloaded);
                } catch (Exception e) {
                    // the stored data stays in use when the update fails
                }
            }
            emitter.onComplete();
        } catch (Exception e) {
            // blockingGet wraps checked exceptions in a RuntimeException, so the cause is emitted
            // when there is one.
            Throwable cause = e.getCause();
            emitter.onError(cause != null ? cause : e);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Used as an error consumer: the argument must be a Throwable, and its message is posted.
        this.viewModel.messageEvent.post(((Throwable) obj).getMessage());
    }

    @Override
    public final Object apply(Object obj) {
        File[] files = (File[]) obj;
        // Only the first file is used; a null there fails with a NullPointerException.
        File file = files[0];
        Objects.requireNonNull(file, "targetFile is null");
        // The returned Single reads and unpacks the file on the io scheduler.
        return new SingleCreate<>(new FragmentCallback(file, 14)).subscribeOn(Schedulers.io());
    }
}
