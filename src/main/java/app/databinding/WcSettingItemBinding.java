/*
 * Binds one row of a camera setting option list and applies the chosen option when the row is
 * tapped. setVariable accepts the WCSettingItem (id 8, bit 0x1) and the row's view holder (id 4,
 * bit 0x2). executeBindings marks the icon and title selected from the item's checked flag and
 * fills the title from the setting's describe text. A tap resolves the holder's adapter, current
 * item, owning fragment and WCSettingListViewModel, then writes the setting through a local
 * setting or the camera, passing the acquired session to a doFinally action. dirtyFlags is read
 * and written under the instance lock.
 */
package app.databinding;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ViewModelFragment;
import app.callback.ClickListener;
import io.reactivex.rxjava3.functions.Action;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.camera.hisilicon.RunnableSubscriber;
import com.zennolia.projectx.camera.local.LocalSetting;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter.WCSettingItem;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter.WCSettingItemViewHolder;
import com.zennolia.projectx.ui.wc_setting.WCSettingListViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;
import connection.ConnectionManager;
import app.devicesetup.MultiCallback2;
import app.zalvevio.SwitchingCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.camera.task.SettingKey;
import app.camera.task.ValueKey;
import app.action.ActionIndexRunnable;

public final class WcSettingItemBinding extends WcSettingOptionItemBinding implements ClickListener.Listener {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Only the divider needs an id lookup; slots 0 to 2 are the root layout, the title and the
        // icon.
        VIEW_INDEXES.put(R.id.item_divider, 3);
    }

    public long dirtyFlags;

    public WcSettingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, D(root, 4, VIEW_INDEXES));
    }

    private WcSettingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (ImageView) os[2], (TextView) os[1]);
        dirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);

        synchronized (this) {
            // Dirty bits: 0x1 means optionItem changed, 0x2 means optionListener changed, and 0x4
            // is the initial bind, which also sets the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 sets the row model and id 4 sets the view holder through setOptionItem; any other
        // id returns false without changing state.
        if (8 == variableId) {
            this.optionItem = (WCSettingItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else if (4 == variableId) {
            setOptionItem((WCSettingItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the holder in optionListener for the click handler to read at tap time; bit 0x2
     * requests a rebind pass.
     */
    public final void setOptionItem(WCSettingItemViewHolder optionItem) {
        this.optionListener = optionItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean E(Object localFieldObj, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WCSettingItem model = this.optionItem;
        boolean checked = false;
        ValueKey setting = null;
        String optionText = null;

        // Mask 0x5 covers a new item and the initial bind; with no item or no setting, checked
        // stays false and the title text is null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                checked = model.checked;
                setting = model.setting;
            }
            if (setting != null) {
                // describe receives a context and true, and its text becomes the title.
                optionText = setting.describe(r.getContext(), true);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setSelected(this.icon, checked);
            BindingAdapters.setSelected(this.title, checked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, optionText);
        }
        // The click listener is attached on the initial-bind bit only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        WCSettingItemViewHolder option = this.optionListener;
        // Nothing happens until a view holder is set, or when the adapter has no listener.
        if ((option != null ? 1 : 0) != 0) {
            WCSettingItemAdapter adapter = (WCSettingItemAdapter) option.getBindingAdapter();
            if (adapter.listener != null) {
                // The position is read at tap time, so the item matches the row's current place in
                // the adapter.
                int position = option.getAdapterPosition();
                WCSettingItem settingItem = adapter.getItem(position);
                // The casts require the adapter's listener to be a SwitchingCallback whose target
                // is the option list fragment; any other type throws ClassCastException.
                ViewModelFragment fragment = (WCSettingOptionListFragment) ((SwitchingCallback) adapter.listener).target;
                WCSettingListViewModel listViewModel = (WCSettingListViewModel) fragment.getViewModel();
                ValueKey setting = settingItem.setting;
                androidx.activity.n_2 onDone = new androidx.activity.n_2(fragment, 17);
                // A null session from acquire, or no current camera, ends the tap with no change.
                ConnectionManager.ConnectionState session = listViewModel.sessionHolder.acquire();
                if (session != null) {
                    CameraDevice camera = listViewModel.cameraLiveData.getValue();
                    if (camera != null) {
                        Application application = listViewModel.getApplication();
                        String deviceId = listViewModel.cameraUid;
                        WCSettingType settingType = listViewModel.settingType;
                        // A LocalSetting stored for this camera id and setting type comes first;
                        // otherwise the camera's own key is used, and if neither exists the tap
                        // does nothing.
                        SettingKey key = LocalSetting.getInstance(application, deviceId, settingType);
                        if (key == null) {
                            key = camera.getSetting(settingType);
                            if (key == null) {
                                return;
                            }
                        }
                        Completable task;
                        // A local setting runs the write as ActionRunnable mode 3 inside a
                        // Completable on the io scheduler, observed on the main thread; a camera
                        // key uses the camera's own setSetting Completable.
                        if (key instanceof LocalSetting) {
                            LocalSetting localSetting = (LocalSetting) key;
                            ActionRunnable action = new ActionRunnable(3, localSetting, setting);
                            RunnableSubscriber subscriber = new RunnableSubscriber(action, 1);
                            task = Completable.create(subscriber)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            task = camera.setSetting(key, setting);
                        }
                        // doFinally runs after completion, error or disposal, so
                        // ActionIndexRunnable mode 10 gets the session in every case.
                        Completable chained = task.doFinally(new ActionIndexRunnable(session, 10));
                        Action onComplete = onDone::run;
                        MultiCallback2 onError = new MultiCallback2(listViewModel, 15);
                        // The error consumer comes first and the completion action second:
                        // failures go to MultiCallback2 code 15 and success runs the fragment
                        // callback.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        chained.subscribe(observer);
                        // Adding the observer to the view model ties its disposal to the view
                        // model's other subscriptions.
                        listViewModel.addDisposable(observer);
                    }
                }
            }
        }
    }

    public final ClickListener clickListener;
    /**
     * Assigned from slot 0 in the constructor; its click listener covers the whole row.
     */
    public final ConstraintLayout rootLayout;
}
