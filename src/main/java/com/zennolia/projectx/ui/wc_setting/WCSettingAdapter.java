/*
 * Backs the camera settings list: each row holds a SettingKey, and its holder turns taps into one
 * of three actions. showConfirmDialog asks before the storage-clear and initial-settings actions.
 * openSetting either opens the Wi-Fi password dialog or navigates to a device-info or option-list
 * screen, and applySetting sends a chosen value. All three read the row's item by its current
 * adapter position and do nothing when the adapter has no listener. They reach the fragment and
 * its WCSettingViewModel through that listener, and sends go through the view model's session
 * holder.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionIndexRunnable;
import app.action.DismissDialogClickListener;
import app.action.DismissDialogClickListener2;
import app.action.FormatInitRunnable;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import app.nav.args.ActionWcSettingListToWcSettingDeviceInfo;
import app.nav.args.ActionWcSettingListToWcSettingOptionList;
import app.nav.args.WcSettingClickListener;
import app.ui.common.ImmersiveDialogBuilder;
import connection.ConnectionManager;
import app.databinding.WcSettingListItemBinding;
import app.devicesetup.MultiCallback;
import androidx.navigation.NavDirections;
import app.ui.observers.FragmentDismissClickListener;
import app.zalvevio.ButtonClickListener;
import app.zalvevio.SwitchingCallback;
import app.camera.task.SettingKey;
import app.camera.task.ValueKey;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.camera.hisilicon.RunnableSubscriber;
import com.zennolia.projectx.camera.local.LocalSetting;


import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class WCSettingAdapter extends AdapterHolder<SettingKey, WCSettingAdapter.WCSettingViewHolder>
{
	/**
	 * The constructor only accepts a WCSettingListFragment.SettingItemListener, which is why the
	 * holder methods can safely cast this back; a null listener turns every row action into a
	 * no-op.
	 */
	public final WCSettingListener listener;

	public WCSettingAdapter(ta.e_2 zalveVioObservable, WCSettingListFragment.SettingItemListener listener)
	{
		super(new WCSettingOptionDiffCallback(), zalveVioObservable);
		this.listener = listener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType)
	{
		try
		{
			return new WCSettingViewHolder(parent);
		}
		catch(Throwable e)
		{
			// rethrow is declared to return an exception so this line can use throw, which tells
			// the compiler the method never falls through; the holder's checked reflection
			// exceptions leave as they are, not wrapped.
			throw rethrow(e);
		}
	}

	// Rethrows the view holder's checked exceptions unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	public interface WCSettingListener
	{
	}

	public final class WCSettingViewHolder extends BaseViewHolder<WcSettingListItemBinding>
	{
		public WCSettingViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
		{
			super(parent, WcSettingListItemBinding.class);
		}

		/**
		 * Any setting type other than the two handled ordinals returns without a dialog.
		 * setCancelable(false) means only the two buttons close it: the left one confirms through
		 * ButtonClickListener with the row's setting and the dialog, and the right one cancels.
		 */
		public final void showConfirmDialog()
		{
			WCSettingAdapter settingAdapter = WCSettingAdapter.this;
			if(settingAdapter.listener != null)
			{
				SettingKey setting = settingAdapter.getItem(getAdapterPosition());
				WCSettingListFragment.SettingItemListener fragmentListener = (WCSettingListFragment.SettingItemListener) settingAdapter.listener;
				// 11: clear the camera storage, 12: restore the initial settings
				int ordinal = setting.settingType.ordinal();
				Fragment fragment = fragmentListener.fragment;
				Button button;
				View.OnClickListener clickListener;
				// Both branches build the same layout and differ only in the message text and in
				// the cancel listener class.
				if(ordinal != 11)
				{
					if(ordinal != 12)
					{
						return;
					}
					View view = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
					ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
					builder.setView(view);
					builder.setCancelable(false);
					// show() comes before the widgets are filled, which works because the lookups
					// below go to the inflated view that was passed to setView.
					AlertDialog dialog = builder.show();
					((TextView) view.findViewById(R.id.txt_content))
						.setText(R.string.msg_please_confirm_initial_settings);
					Button confirmButton = (Button) view.findViewById(R.id.btn_left);
					confirmButton.setText(R.string.label_confirm_upper);
					confirmButton.setOnClickListener(new ButtonClickListener(fragmentListener, setting, dialog, 1));
					button = (Button) view.findViewById(R.id.btn_right);
					button.setText(R.string.label_cancel_upper);
					clickListener = new DismissDialogClickListener(dialog, 13);
				}
				else
				{
					View view = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
					ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
					builder.setView(view);
					builder.setCancelable(false);
					AlertDialog dialog = builder.show();
					((TextView) view.findViewById(R.id.txt_content)).setText(R.string.msg_clear_camera_storage_remind);
					Button confirmButton = (Button) view.findViewById(R.id.btn_left);
					confirmButton.setText(R.string.label_confirm_upper);
					confirmButton.setOnClickListener(new ButtonClickListener(fragmentListener, setting, dialog, 1));
					button = (Button) view.findViewById(R.id.btn_right);
					button.setText(R.string.label_cancel_upper);
					clickListener = new DismissDialogClickListener2(dialog, 9);
				}
				button.setOnClickListener(clickListener);
			}
		}

		/**
		 * Opens the editor for a tapped row. The Wi-Fi password setting gets an in-place dialog,
		 * while device info and every other type navigate away with NavDirections built from the
		 * view model's fields.
		 */
		public final void openSetting()
		{
			WCSettingAdapter settingAdapter = WCSettingAdapter.this;
			if(settingAdapter.listener != null)
			{
				SettingKey setting = settingAdapter.getItem(getAdapterPosition());
				WCSettingListFragment.SettingItemListener fragmentListener = (WCSettingListFragment.SettingItemListener) settingAdapter.listener;
				WCSettingListFragment fragment = fragmentListener.fragment;
				if(setting.settingType == WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD)
				{
					View view = fragment.getLayoutInflater().inflate(R.layout.dialog_change_wifi_password, null, false);
					ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
					builder.setView(view);
					builder.setCancelable(false);
					AlertDialog dialog = builder.show();
					TextView passwordView = (EditText) view.findViewById(R.id.et_value);
					Button okButton = (Button) view.findViewById(R.id.btn_ok);
					// The watcher only fires on later edits, so the starting state is set here
					// from the current text; with an empty field OK starts disabled.
					okButton.setEnabled(passwordView.length() == 8);
					passwordView.addTextChangedListener(new WifiPasswordWatcher(okButton));
					// The listener gets the text view itself rather than its text, so the password
					// is read at click time.
					okButton.setOnClickListener(new WcSettingClickListener(fragmentListener, passwordView, setting, dialog, 0));
					view.findViewById(R.id.btn_cancel).setOnClickListener(new FragmentDismissClickListener(dialog, 7));
				}
				else
				{
					WCSettingViewModel viewModel = fragment.getViewModel();
					NavDirections directions;
					if(setting.settingType == WCSettingType.SYSTEM_DEVICE_INFO)
					{
						CameraDevice camera = viewModel.cameraLiveData.getValue();
						// Without a camera there is no info to show, so the tap is ignored.
						if(camera == null)
						{
							return;
						}
						String info = camera.message.getValue();
						// A null message throws NullPointerException here instead of navigating
						// with no info.
						Objects.requireNonNull(info);
						directions = new ActionWcSettingListToWcSettingDeviceInfo(viewModel.channelIndex, info);
					}
					else
					{
						int cameraIndex = viewModel.cameraIndex;
						String cameraUid = viewModel.cameraUid;
						String cameraId = viewModel.cameraId;
						int channelIndex = viewModel.channelIndex;
						// The title resource is resolved to a string now because the destination
						// takes text, not a resource id.
						String title = viewModel.getApplication().getString(setting.titleRes);
						WCSettingType settingType = setting.settingType;
						directions = new ActionWcSettingListToWcSettingOptionList(cameraIndex, cameraUid, cameraId, channelIndex, title, settingType);
					}
					b0_2.a(viewModel, directions);
				}
			}
		}

		/**
		 * Sends the chosen value for this row's setting. Nothing is sent when the session holder
		 * returns no session or when no camera is present.
		 */
		public final void applySetting(ValueKey value)
		{
			WCSettingAdapter settingAdapter = WCSettingAdapter.this;
			if(settingAdapter.listener != null)
			{
				SettingKey setting = settingAdapter.getItem(getAdapterPosition());
				WCSettingListFragment.SettingItemListener fragmentListener = (WCSettingListFragment.SettingItemListener) settingAdapter.listener;
				WCSettingViewModel viewModel = fragmentListener.fragment.getViewModel();
				ConnectionManager.ConnectionState session = viewModel.sessionHolder.acquire();
				if(session != null)
				{
					CameraDevice camera = viewModel.cameraLiveData.getValue();
					if(camera != null)
					{
						Completable request;
						// Local settings are applied by an ActionRunnable on the io scheduler,
						// with the result delivered on the main thread; all other settings go
						// through the camera's setSetting.
						if(setting instanceof LocalSetting)
						{
							LocalSetting localSetting = (LocalSetting) setting;
							ActionRunnable action = new ActionRunnable(3, localSetting, value);
							RunnableSubscriber subscriber = new RunnableSubscriber(action, 1);
							request = Completable.create(subscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
						}
						else
						{
							request = camera.setSetting(setting, value);
						}
						// doFinally runs after completion, after an error or on disposal, so the
						// session step runs whichever way the request ends.
						Completable tracked = request.doFinally(new ActionIndexRunnable(session, 13));
						FormatInitRunnable completeAction = new FormatInitRunnable(12);
						MultiCallback errorCallback = new MultiCallback(viewModel, 11);
						// RxJava's CallbackCompletableObserver takes the error consumer first and
						// the completion action second.
						CallbackCompletableObserver observer = new CallbackCompletableObserver(errorCallback, completeAction);
						tracked.subscribe(observer);
						// The observer is a Disposable, and handing it to addDisposable gives the
						// view model a handle on the running request.
						viewModel.addDisposable(observer);
					}
				}
			}
		}
	}
}
