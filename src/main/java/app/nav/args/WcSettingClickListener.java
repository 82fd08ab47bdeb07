/*
 * Handles clicks for two kinds of views, chosen by the kind passed to the constructor, with the
 * generic fields cast to different types in each case. Kind 0 confirms a password dialog. It
 * checks the new value against the password recorded by WCSettingErrorHandler, then sends the
 * setting, optionally saves it for Hisilicon cameras, and always dismisses the dialog. The other
 * kind marks one of three time-setting views selected and clears the other two.
 */
package app.nav.args;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.action.ActionSlotRunnable;
import app.action.StaticFormatRunnable;
import app.actionmenu.ConsumerAdapter;
import app.camera.task.SettingKey;
import connection.ConnectionManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.headlight.BytesMapper;
import app.headlight.ResultMapper;
import app.zalvevio.ZalveVioPanelCallbacks;
import app.ui.common.GroupEditAdapter;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.camera.hisilicon.RunnableSubscriber;
import com.zennolia.projectx.camera.local.LocalSetting;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import java.util.Objects;

public final class WcSettingClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The meaning of owner, data and dialog depends on kind. In kind 0 they are the item listener,
     * the SettingKey and the AlertDialog. Otherwise they are the GroupEditAdapter and two
     * TextViews.
     */
    public final Object owner;
    public final TextView view;
    public final Object data;
    public final KeyEvent.Callback dialog;

    public WcSettingClickListener(Object owner, TextView view, Object data, KeyEvent.Callback dialog, int i) {
        this.kind = i;
        this.owner = owner;
        this.view = view;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                WCSettingListFragment.SettingItemListener howListener = (WCSettingListFragment.SettingItemListener) this.owner;
                EditText etPassword = (EditText) this.view;
                SettingKey setting = (SettingKey) this.data;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.dialog;
                Objects.requireNonNull(howListener);
                String password = etPassword.getText().toString();
                WCSettingViewModel viewModel = howListener.fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // pendingValue is the password WCSettingErrorHandler kind 0 decoded from the
                // camera's device row. Entering the same Wi-Fi password only posts a hint, and no
                // request is sent.
                if (setting.settingType == WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD && Objects.equals(viewModel.pendingValue, password)) {
                    viewModel.wifiHintEvent.post(viewModel.getString(R.string.msg_your_password_is_the_same));
                } else {
                    ConnectionManager.ConnectionState connectionState = viewModel.sessionHolder.acquire();
                    // With no connection state or no camera, nothing is sent, but the dialog below
                    // is still dismissed.
                    if (connectionState != null) {
                        CameraDevice camera = viewModel.cameraLiveData.getValue();
                        if (camera != null) {
                            Completable setSetting;
                            if (setting instanceof LocalSetting) {
                                LocalSetting localSetting = (LocalSetting) setting;
                                // Local settings are applied by an ActionRunnable on the io
                                // scheduler, with completion delivered on the main thread; other
                                // settings go through the camera's own setSetting.
                                setSetting = Completable.create(new RunnableSubscriber(new ActionRunnable(3, localSetting, password), 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            } else {
                                setSetting = camera.setSetting(setting, password);
                            }
                            Completable saveTask = Completable.complete();
                            // Hisilicon cameras also keep the new Wi-Fi password in the local database
                            if (setting.settingType == WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD && (camera instanceof HisiliconCamera)) {
                                AppDatabase db = viewModel.database;
                                // Takes the first element emitted by the device query, maps it
                                // with BytesMapper over the new password, and completes through
                                // ResultMapper on the same DAO. Through andThen below, this runs
                                // only after setSetting completes without error.
                                saveTask = new MaybeFlatMapCompletable<>(new MaybeMap<>(new FlowableElementAtMaybe<>(db.deviceDao().getDevice(viewModel.cameraIndex, viewModel.cameraUid), 0), new BytesMapper(password, 1)), new ResultMapper(db.deviceDao(), 1));
                            }
                            // doFinally runs ActionSlotRunnable with the acquired connection state
                            // on completion, error or disposal, so it runs on every outcome.
                            Completable request = setSetting.andThen(saveTask).doFinally(new ActionSlotRunnable(connectionState, 12));
                            // Errors go to ConsumerAdapter kind 12 on the view model, and success
                            // goes to StaticFormatRunnable kind 7.
                            CallbackCompletableObserver observer = new CallbackCompletableObserver(new ConsumerAdapter(viewModel, 12), new StaticFormatRunnable(7));
                            request.subscribe(observer);
                            // Registering the observer with the view model lets it be disposed
                            // along with the view model's other subscriptions.
                            viewModel.addDisposable(observer);
                        }
                    }
                }
                dialog.dismiss();
                return;
            default:
                GroupEditAdapter groupEditAdapter = (GroupEditAdapter) this.owner;
                TextView tvTimeSettingDate = (TextView) this.data;
                TextView tvTimeSettingManual = (TextView) this.dialog;
                ((ZalveVioPanelCallbacks) groupEditAdapter.listener).onSelectionChanged(1);
                // Exactly one of the three views ends up selected, which makes them behave like a
                // radio group.
                this.view.setSelected(true);
                tvTimeSettingDate.setSelected(false);
                tvTimeSettingManual.setSelected(false);
                return;
        }
    }
}
