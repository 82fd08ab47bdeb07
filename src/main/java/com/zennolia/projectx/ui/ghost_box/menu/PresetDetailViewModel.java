/*
 * Holds the state of a preset detail screen. On construction it looks up one preset row by type
 * and title in the app database and keeps listening to that query on the main thread. Loading and
 * saved flags and two event channels are exposed for the screen. The nested factory takes the type
 * and title from the fragment's navigation arguments.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.menu.KeypadArgs;
import callback.ErrorCallback;
import app.rx2.TaggedCallback;
import relation.DeviceListResponse;
import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

import java.util.ArrayList;

public final class PresetDetailViewModel extends AppViewModel {
  public DeviceListResponse preset;
  public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Boolean> saved = new MutableLiveData<>(Boolean.FALSE);
  public final ArrayList items = new ArrayList();
  public final AppDatabase database;
  public final DeviceManager presetStore;
  public final String title;
  public final Observable<String> messageEvent;
  public final Observable<Boolean> saveEvent;

  @SuppressWarnings("CheckResult")
  public PresetDetailViewModel(Application application, int type, String title) {
    super(application);
    this.database = ((MainApplication) application).getDatabase();
    this.presetStore = DeviceManager.getInstance(application);
    this.title = title;
    this.messageEvent = i_2.e(PresetDetailViewModel.class, "mMessageEvent");
    this.saveEvent = i_2.e(PresetDetailViewModel.class, "mSaveEvent");
    // The query stream is moved to the Android main thread, so the callbacks below run there.
    Flowable stream =
        this.database.deviceDao().findPreset(type, title).observeOn(AndroidSchedulers.mainThread());
    TaggedCallback callback = new TaggedCallback(this, 19);
    ErrorCallback error = new ErrorCallback(this, 25);
    // The subscriber requests an unbounded count, so every emission of the query is delivered.
    // Errors go to ErrorCallback, and completion runs an empty action.
    LambdaSubscriber observer = new LambdaSubscriber<>(callback, error, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    stream.subscribe(observer);
    // The subscriber is handed to the base class's disposable tracking instead of being held by
    // this constructor.
    this.addDisposable(observer);
  }

  public static final class PresetDetailViewModelFactory extends FragmentViewModelFactory {
    public final int deviceId;
    public final String title;

    @Override
    @NonNull
    public final ViewModel createViewModel(@NonNull Application application) {
      return new PresetDetailViewModel(application, deviceId, title);
    }

    public PresetDetailViewModelFactory(@NonNull Fragment fragment) {
      super(fragment);
      // requireArguments throws if the fragment was created without arguments. The vehicle id
      // becomes the type and the keypad address becomes the title passed to findPreset.
      KeypadArgs args = KeypadArgs.fromBundle(fragment.requireArguments());
      this.deviceId = args.getVehicleId();
      this.title = args.getKeypadAddress();
    }
  }
}
