package app.nav.args;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.action.ActionSlotRunnable;
import app.action.StaticFormatRunnable;
import app.actionmenu.ConsumerAdapter;
import app.camera.task.SettingKey;
import app.connection.ConnectionTracker;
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

/**
 * One click handler for two unrelated screens. kind picks how owner, view, data and dialog are
 * cast, so the constructor arguments must match the kind or the casts throw ClassCastException.
 */
public final class WcSettingClickListener implements View.OnClickListener {
    public final int kind;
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
                androidx.appcompat.app.b_2 dialog = (androidx.appcompat.app.b_2) this.dialog;
                Objects.requireNonNull(howListener);
                String password = etPassword.getText().toString();
                WCSettingViewModel viewModel = (WCSettingViewModel) howListener.fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // Entering the same Wi-Fi password as pendingValue only shows a hint and sends
                // nothing. The dialog is still dismissed below.
                if (setting.settingType == WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD && Objects.equals(viewModel.pendingValue, password)) {
                    viewModel.wifiHintEvent.emit(viewModel.getString(R.string.msg_your_password_is_the_same));
                } else {
                    ConnectionTracker.ConnectionState connectionState = viewModel.sessionHolder.getState();
                    // With no connection state or no camera value, nothing is sent, but the dialog
                    // is still dismissed.
                    if (connectionState != null) {
                        CameraDevice camera = viewModel.cameraLiveData.getValue();
                        if (camera != null) {
                            va.a_2 setSetting;
                            // A LocalSetting is written through an ActionRunnable instead of the
                            // camera's own setSetting.
                            if (setting instanceof LocalSetting) {
                                LocalSetting localSetting = (LocalSetting) setting;
                                setSetting = new db.c_2(new RunnableSubscriber(new ActionRunnable(3, localSetting, password), 1)).s(sb.a_2.c).o(ua.c_2.a());
                            } else {
                                setSetting = camera.setSetting(setting, password);
                            }
                            // saveTask stays db.g_2.a unless the Hisilicon Wi-Fi password branch
                            // below replaces it.
                            va.a_2 saveTask = db.g_2.a;
                            // Hisilicon cameras also keep the new Wi-Fi password in the local database
                            if (setting.settingType == WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD && (camera instanceof HisiliconCamera)) {
                                AppDatabase db = viewModel.database;
                                saveTask = new fb.c_2<>(new fb.f_2<>(new eb.h_2<>(db.deviceDao().getDevice(viewModel.cameraIndex, viewModel.cameraUid)), new BytesMapper(password, 1)), new ResultMapper(db.deviceDao(), 1));
                            }
                            va.a_2 request = setSetting.e(saveTask).l(new ActionSlotRunnable(connectionState, 12));
                            cb.d_2 observer = new cb.d_2(new StaticFormatRunnable(7), new ConsumerAdapter(viewModel, 12));
                            request.b(observer);
                            // The observer is handed to the view model so its subscription is held
                            // there, not by this short-lived listener.
                            viewModel.addDisposable(observer);
                        }
                    }
                }
                // Reached on every kind 0 path: a same-password hint, a sent request, or nothing
                // sent.
                dialog.dismiss();
                return;
            // Any kind other than 0 reports selection 1 to the listener, then selects this view
            // and deselects the other two, so only one stays marked.
            default:
                GroupEditAdapter groupEditAdapter = (GroupEditAdapter) this.owner;
                TextView tvTimeSettingDate = (TextView) this.data;
                TextView tvTimeSettingManual = (TextView) this.dialog;
                ((ZalveVioPanelCallbacks) groupEditAdapter.listener).onSelectionChanged(1);
                this.view.setSelected(true);
                tvTimeSettingDate.setSelected(false);
                tvTimeSettingManual.setSelected(false);
                return;
        }
    }
}
