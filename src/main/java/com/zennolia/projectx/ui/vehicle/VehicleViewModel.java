/*
 * Holds the state of a vehicle form that picks a vehicle type, then a make, model and year in
 * separate steps. The make, model and year names are LiveData, and each option list is remapped
 * from its name LiveData by reading the makers map and the selected maker or model, so those must
 * be set before the name changes. onMakeChanged and onModelChanged cascade downward: a new make
 * clears the model name and re-resolves the model, and a new model clears the year. Given a stored
 * vehicle id, the constructor loads that vehicle once from the database; loadMakers builds maker
 * data on a background thread and delivers it on the main thread.
 */
package com.zennolia.projectx.ui.vehicle;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.vehicle.callback.CarMakerLoader;
import callback.VehicleArgs;
import app.vehicle.callback.StateJsonParser;
import app.vehicle.callback.ErrorHandler;
import app.vehicle.callback.VehicleResultHandler;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.RemoteFileClient;
import com.zennolia.projectx.model.CarMaker;
import com.zennolia.projectx.model.VehicleType;

import app.model.VehicleProfile;

import com.jeremyliao.liveeventbus.core.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

public final class VehicleViewModel extends AppViewModel {
    public VehicleProfile repository;
    /**
     * Resolved from makers by the make name in onMakeChanged; null when that name is not a key of
     * makers.
     */
    public CarMaker selectedMaker;
    /**
     * The last make name acted on, compared in onMakeChanged so re-picking the same make keeps the
     * chosen model.
     */
    public String selectedMakeName;
    public CarMaker.Model selectedModel;
    public String selectedModelName;

    /**
     * Which picker is open; the isVehicleStep, isMakeStep, isModelStep and isYearStep flags are
     * derived from it, and NONE makes all four false.
     */
    public final MutableLiveData<Step> step = new MutableLiveData<>(Step.NONE);
    public final MutableLiveData<Uri> coverUri = new MutableLiveData<>(null);
    // The cover under the name the photo dialog reads it by.
    public final MutableLiveData<Uri> photo = coverUri;

    public final MutableLiveData<VehicleType> vehicleType = new MutableLiveData<>(VehicleType.CAR1);
    public final MutableLiveData<String> nickname = new MutableLiveData<>("");
    public final MutableLiveData<String> makeName = new MutableLiveData<>("");
    public final MutableLiveData<String> modelName = new MutableLiveData<>("");
    public final MutableLiveData<String> yearName = new MutableLiveData<>("");

    /**
     * Keys are the names offered as makes; makeItems lists them in HashMap iteration order, which
     * is unspecified.
     */
    public Map<String, CarMaker> makers = new HashMap<>();

    public final AppDatabase database;
    public final AccountManager sessionManager;
    public final RemoteFileClient vehicleManager;

    public final boolean isEditing;

    /**
     * True whenever the account's login type holds any non-null value.
     */
    public final LiveData<Boolean> selectMode;

    public final LiveData<Boolean> isVehicleStep;
    public final LiveData<Boolean> isMakeStep;
    public final LiveData<List<VehicleAdapter2.OptionItem>> makeItems;
    public final LiveData<Boolean> isModelStep;
    public final LiveData<List<VehicleAdapter2.OptionItem>> modelItems;
    public final LiveData<Boolean> isYearStep;
    public final LiveData<List<VehicleAdapter2.OptionItem>> yearItems;

    public final Observable<String> messageEvent;
    public final Observable<Void> saveEvent;

    /**
     * Reads the vehicle id and readOnly flag from the fragment's navigation arguments, so the
     * fragment must have arguments set or requireArguments throws.
     */
    public static final class VehicleViewModelFactory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final boolean readOnly;

        @Override
        public final ViewModel createViewModel(Application application) {
            return new VehicleViewModel(application, vehicleId, readOnly);
        }

        public VehicleViewModelFactory(final Fragment fragment) {
            super(fragment);

            VehicleArgs args = VehicleArgs.fromBundle(fragment.requireArguments());
            vehicleId = args.getVehicleId();
            readOnly = args.getReadOnly();
        }
    }

    public VehicleViewModel(final Application application, final int vehicleId, final boolean readOnly) {
        super(application);

        this.database = ((MainApplication) application).getDatabase();
        this.sessionManager = AccountManager.getInstance(application);
        // Lazily creates the shared client instance
        synchronized (RemoteFileClient.class) {
            // Checking under the class lock keeps two view models built at once from creating two
            // clients.
            if (RemoteFileClient.instance == null) {
                RemoteFileClient.instance = new RemoteFileClient();
            }
        }
        this.vehicleManager = RemoteFileClient.instance;

        this.isEditing = readOnly;

        this.selectMode = Transformations.map(sessionManager.loginType, loginType -> loginType != null);
        this.isVehicleStep = Transformations.map(step, value -> value == Step.VEHICLE);
        this.isMakeStep = Transformations.map(step, value -> value == Step.MAKE);
        // The new make name itself is ignored: the list is rebuilt from makers each time makeName
        // changes, so filling makers alone does not re-emit it.
        this.makeItems = Transformations.map(makeName, title -> {
            List<VehicleAdapter2.OptionItem> items = new ArrayList<>();
            for (String name : makers.keySet()) {
                items.add(new VehicleAdapter2.OptionItem(name));
            }
            return items;
        });
        this.isModelStep = Transformations.map(step, value -> value == Step.MODEL);
        // Lists the selected maker's models, or none when no maker is resolved; onMakeChanged
        // triggers a rebuild by clearing modelName.
        this.modelItems = Transformations.map(modelName, title -> {
            List<VehicleAdapter2.OptionItem> items = new ArrayList<>();
            if (selectedMaker != null) {
                for (String name : selectedMaker.model.keySet()) {
                    items.add(new VehicleAdapter2.OptionItem(name));
                }
            }
            return items;
        });
        this.isYearStep = Transformations.map(step, value -> value == Step.YEAR);
        // Lists the selected model's years, empty until a model is resolved.
        this.yearItems = Transformations.map(yearName, title -> {
            List<VehicleAdapter2.OptionItem> items = new ArrayList<>();
            if (selectedModel != null) {
                for (String year : selectedModel.years) {
                    items.add(new VehicleAdapter2.OptionItem(year));
                }
            }
            return items;
        });
        this.messageEvent = i_2.e(VehicleViewModel.class, "mMessageEvent");
        this.saveEvent = i_2.e(VehicleViewModel.class, "mSaveVehicleEvent");

        // An id of -1 skips the load and leaves the form at its defaults.
        if (vehicleId != -1) {
            // Loads the stored vehicle that is being edited
            final Flowable flowable = database.vehicleDao()
                    .findById(vehicleId)
                    .observeOn(AndroidSchedulers.mainThread());
            // Only the first emission of the query is taken, so later updates to that row do not
            // reach the form.
            final Maybe source = flowable.firstElement();
            final StateJsonParser resultHandler = new StateJsonParser(this);
            final ErrorHandler errorCallback = new ErrorHandler(this, 2);
            final MaybeCallbackObserver observer = new MaybeCallbackObserver<>(resultHandler, errorCallback, Functions.EMPTY_ACTION);
            source.subscribe(observer);
            addDisposable(observer);
        }
    }

    /**
     * Copies the image at uri into the app's VehicleCover folder under a timestamped name and
     * returns a file Uri to the copy. The 'J' char joined with "PEG_" gives the prefix JPEG_, then
     * date, underscore, time and .jpg. Two calls in the same second get the same name, and the
     * later copy overwrites the earlier since the output is opened without append.
     */
    public static Uri copyCoverImage(final Context context, final Uri uri) throws IOException {
        final File file = new File(context.getFilesDir(), "VehicleCover");
        // mkdirs is tried only when the folder is missing, and a failure aborts before the source
        // is opened.
        if (!file.exists() && !file.mkdirs()) {
            throw new IllegalStateException(file.getAbsolutePath() + " mkdirs failed");
        }
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());

        final File copyFile = new File(file, 'J' + "PEG_" + timeStamp + ".jpg");

        final InputStream input;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            input = new FileInputStream(uri.getPath());
        } else {
            input = context.getContentResolver().openInputStream(uri);
        }
        try {
            try (OutputStream output = new FileOutputStream(copyFile, false)) {
                byte[] buffer = new byte[4096];
                int read;

                // Copies in 4 KB chunks until read reports no more bytes.
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
            }
        } catch (Throwable error) {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        // On success the input is closed only after try-with-resources has closed the output.
        input.close();
        return Uri.fromFile(copyFile);
    }

    /**
     * Runs CarMakerLoader on the single background scheduler, maps its output through
     * StateJsonParser and hands the result to VehicleResultHandler on the main thread, with errors
     * going to ErrorHandler. Each call starts a new, separate load.
     */
    public final void loadMakers() {
        final CarMakerLoader loader = new CarMakerLoader(this);
        final io.reactivex.rxjava3.core.Observable source = io.reactivex.rxjava3.core.Observable.create(loader).subscribeOn(Schedulers.single());
        final StateJsonParser parser = new StateJsonParser(this);
        final io.reactivex.rxjava3.core.Observable single = source.map(parser).observeOn(AndroidSchedulers.mainThread());
        final VehicleResultHandler callback = new VehicleResultHandler(this, 1);
        final ErrorHandler errorCallback = new ErrorHandler(this, 1);
        final io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(callback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        single.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Call after makeName is set; a null name throws. The maker is re-resolved every time, but the
     * model is reset only when the name differs from the last one handled: moving from one make to
     * another clears modelName and calls onModelChanged with the empty name, which drops
     * selectedModel unless a model key is empty, while re-picking the same make keeps the model.
     */
    public final void onMakeChanged() {
        String value = makeName.getValue();
        Objects.requireNonNull(value);
        selectedMaker = makers.get(value);

        if (!Objects.equals(selectedMakeName, value)) {
            selectedMakeName = value;
            modelName.setValue("");
            this.onModelChanged();
        }
    }

    /**
     * Resolves selectedModel from the current maker, null when no maker is selected or the name is
     * not a model key; yearName is cleared only when the model name actually changed, so selecting
     * a different model resets the year.
     */
    public final void onModelChanged() {
        String value = modelName.getValue();
        Objects.requireNonNull(value);
        CarMaker maker = selectedMaker;
        selectedModel = maker != null ? maker.model.get(value) : null;

        if (!Objects.equals(selectedModelName, value)) {
            selectedModelName = value;
            yearName.setValue("");
        }
    }

    /**
     * Choosing a type also closes any open picker by returning step to NONE.
     */
    public final void selectVehicleType(final VehicleType type) {
        vehicleType.setValue(type);
        step.setValue(Step.NONE);
    }

    /**
     * Each value but NONE opens one picker and sets exactly one of the four step flags.
     */
    public enum Step {
        NONE, VEHICLE, MAKE, MODEL, YEAR;
    }
}
