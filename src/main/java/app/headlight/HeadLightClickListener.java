/*
 * Handles a click on a dialog button, choosing the work by type. Type 0 reads the typed text and,
 * if a connection state can be acquired, takes the first device row for the view model's index and
 * label. It maps that row with a callback built from the text and hands the result to a DAO-backed
 * step. Any other type deletes a home-screen device item. Both paths then dismiss the dialog.
 */
package app.headlight;

import android.view.View;
import android.widget.EditText;

import app.action.ActionIndexRunnable;
import app.action.FormatInitRunnable;
import connection.ConnectionManager;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.dao.DeviceDao;
import app.rx2.TaggedCallback;
import app.ui.DataBindingFragment;
import app.ui.ViewModelFragment;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.ResultMapper;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.HomeDeviceAdapter;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeViewModel;

import java.util.Objects;

public final class HeadLightClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int type;
    public final DataBindingFragment target;
    public final Object tag;
    public final AlertDialog dialog;

    /**
     * onClick casts the fragment and tag to the kinds the chosen type expects, so a mismatched
     * pairing fails with ClassCastException only when clicked.
     */
    public HeadLightClickListener(DataBindingFragment dataBindingFragment, Object obj, AlertDialog b_2Var, int i2) {
        this.type = i2;
        this.target = dataBindingFragment;
        this.tag = obj;
        this.dialog = b_2Var;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialogHandle = this.dialog;
        Object obj = this.tag;
        DataBindingFragment dataBindingFragment = this.target;
        switch (this.type) {
            case 0:
                {
                    ViewModelFragment viewModelFragment = (HeadLightFullScreenFragment) dataBindingFragment;
                    EditText editText = (EditText) obj;
                    viewModelFragment.getClass();
                    // The text is read at click time, so it holds whatever the user typed up to
                    // the tap.
                    String text = editText.getText().toString();
                    HeadLightViewModel headLightViewModel = (HeadLightViewModel) viewModelFragment.getViewModel();
                    // A null state skips the whole database update, but the dialog below is still
                    // dismissed.
                    ConnectionManager.ConnectionState connectionState = headLightViewModel.liveEvents.acquire();
                    if (connectionState != null) {
                        AppDatabase database = headLightViewModel.database;
                        Flowable device = database.deviceDao().getDevice(headLightViewModel.index, headLightViewModel.label);
                        device.getClass();
                        // firstElement() keeps only the first emission, so the chain ends after
                        // one lookup instead of following later database changes, and completes
                        // empty if no row is emitted.
                        Maybe deviceSource = device.firstElement();
                        TaggedCallback taggedCallback = new TaggedCallback(text, 20);
                        Maybe mapped = deviceSource.map(taggedCallback);
                        DeviceDao deviceDao = database.deviceDao();
                        Objects.requireNonNull(deviceDao);
                        ResultMapper resultMapper = new ResultMapper(deviceDao, 1);
                        // doFinally runs the step built from the acquired connection state whether
                        // the work completes, fails or is disposed.
                        Completable task = mapped.flatMapCompletable(resultMapper).doFinally(new ActionIndexRunnable(connectionState, 5));
                        FormatInitRunnable formatInitRunnable = new FormatInitRunnable(5);
                        HeadLightErrorLogger errorLogger = new HeadLightErrorLogger(headLightViewModel, 4);
                        // Errors go to the first argument, the logger, and completion goes to the
                        // second, the FormatInitRunnable.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorLogger, formatInitRunnable);
                        task.subscribe(observer);
                        // Handing the observer to the view model lets the subscription be disposed
                        // from there.
                        headLightViewModel.addDisposable(observer);
                    }
                    dialogHandle.dismiss();
                    return;
                }
            // Any type other than 0: the fragment must be a HomeFragment and the tag a
            // HomeDeviceAdapter.DeviceItem; after the delete and dismiss, the loading flag is set
            // back to false.
            default:
                {
                    ViewModelFragment viewModelFragment = (HomeFragment) dataBindingFragment;
                    HomeDeviceAdapter.DeviceItem deviceItem = (HomeDeviceAdapter.DeviceItem) obj;
                    ((HomeViewModel) viewModelFragment.getViewModel()).deleteItem(deviceItem);
                    dialogHandle.dismiss();
                    ((HomeViewModel) viewModelFragment.getViewModel()).loading.setValue(Boolean.FALSE);
                    return;
                }
        }
    }
}
