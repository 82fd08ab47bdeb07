/*
 * Sends lighting-mode commands to one device. setMode() records the chosen mode and puts one
 * RgbColor command into commandQueue, and a SendQueueTask started in the constructor drains that
 * queue toward deviceAddress. The constructor also watches the vehicle row in the database, with
 * updates delivered on the main thread.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.actionmenu.ConsumerAdapter;
import com.jeremyliao.liveeventbus.core.Observable;
import lighting.RgbColor;
import app.zalvevio.ZalveVioColorFragmentArgs;
import app.zalvevio.ZalveVioErrorNotifier;
import app.zalvevio.SwitchingCallback;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.SendQueueTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

public final class ModeViewModel extends AppViewModel
{
	public final int deviceType;
	public final String deviceAddress;

	public final Observable<String> messageEvent;

	/**
	 * -1 means no mode has been chosen, so setMode(-1) is ignored until another mode is picked.
	 */
	public final MutableLiveData<Integer> selectedMode=new MutableLiveData<>(-1);
	/**
	 * Unbounded, so offer() never fails; setMode keeps at most the newest command waiting in it.
	 */
	public final LinkedBlockingQueue<RgbColor> commandQueue=new LinkedBlockingQueue<>();

	public final DeviceManager commandManager;
	public RgbColor currentCommand;

	public ModeViewModel(Application application, int deviceType, String deviceAddress)
	{
		super(application);

		AppDatabase database=((MainApplication)application).getDatabase();
		commandManager=DeviceManager.getInstance(application);

		this.deviceType=deviceType;
		this.deviceAddress=deviceAddress;

		messageEvent=androidx.activity.i_2.e(ModeViewModel.class, "mMessageEvent");

		Flowable vehicleObservable=database.vehicleDao().observeVehicle(deviceType, deviceAddress).observeOn(AndroidSchedulers.mainThread());
		LambdaSubscriber vehicleObserver=new LambdaSubscriber<>(new ConsumerAdapter(this, 2), new ZalveVioErrorNotifier(this, 0), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		vehicleObservable.subscribe(vehicleObserver);
		addDisposable(vehicleObserver);

		// A null address throws here, so creating the view model fails before the send task
		// starts.
		Objects.requireNonNull(deviceAddress, "zalveVioAddress is null");
		// onErrorComplete turns errors accepted by the SwitchingCallback predicate into
		// completion. Other errors reach the argument-less subscribe() and go to RxJava's global
		// error handler.
		addDisposable(DeviceManager.execute(new SendQueueTask(commandManager, commandQueue, deviceAddress, deviceType, 0)).onErrorComplete(new SwitchingCallback(this, 1)).subscribe());
	}

	public final void setMode(int value)
	{
		MutableLiveData<Integer> selectedMode=this.selectedMode;
		// Picking the mode that is already selected sends nothing.
		if(Objects.equals(selectedMode.getValue(), value))
		{
			return;
		}

		selectedMode.setValue(value);

		LinkedBlockingQueue<RgbColor> queue=commandQueue;
		// Clearing first drops any commands not yet taken. For example, setMode(2) quickly
		// followed by setMode(5) leaves only fromMode(5) in the queue.
		queue.clear();
		queue.offer(RgbColor.fromMode(value));
	}

	// @formatter:off
	public static final class Factory extends FragmentViewModelFactory
	{
		public final int deviceType;
		public final String deviceAddress;

		public Factory(Fragment fragment)
		{
			super(fragment);

			ZalveVioColorFragmentArgs args=ZalveVioColorFragmentArgs.fromBundle(fragment.requireArguments());
			deviceType=args.getVehicleId();
			deviceAddress=args.getZalveVioAddress();
		}

		@Override
		public final ViewModel createViewModel(Application application)
		{
			return new ModeViewModel(application, deviceType, deviceAddress);
		}
	}
}
