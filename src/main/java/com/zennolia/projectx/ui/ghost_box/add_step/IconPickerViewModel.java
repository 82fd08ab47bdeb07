/*
 * Drives an icon picker. It keeps in the icons LiveData the icon list, filtered by two type flags
 * and sorted by label, with one entry marked as selected. The constructor seeds the flags with
 * lighting on and accessories off, and selects the first lighting icon in label order through
 * updateIconList. It then loads the row for the key's address from the database and delivers it on
 * the main thread to a callback. setFilters changes the flags and rebuilds the list with no
 * selection, so updateIconList falls back to the first icon that passes the filters.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.ui.support.SelectIconFragmentArgs;
import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.GhostBoxIcon;
import com.zennolia.projectx.model.GhostBoxIconLabelComparator;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class IconPickerViewModel extends AppViewModel {

    public final AppDatabase db;
    public final DeviceManager dm;
    // The name the save button's click group reads it by.
    public final DeviceManager preferences;

    public final int ghostBoxId;
    public final String ghostBoxName;
    public final String channelName;
    public final int channelNumber;
    public final LiveData<String> title;
    public final MutableLiveData<Boolean> isLoading;
    // The name the shared lambda groups use for it.
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> showLighting;
    public final MutableLiveData<Boolean> showAccessories;
    public final MutableLiveData<Boolean> isExisting;

    public final MutableLiveData<GhostBoxChannel> channel;
    public final MutableLiveData<List<IconListAdapter.IconItem>> icons = new MutableLiveData<>();
    public final MutableLiveData<String> searchText = new MutableLiveData<>("");
    public final Observable<String> messageEvent;

    public GhostBoxIcon selectedIcon;
    public DeviceType deviceType;

    public IconPickerViewModel(Application application,
                               int ghostBoxId,
                               String ghostBoxName,
                               String channelName,
                               int channelNumber,
                               boolean isExisting,
                               GhostBoxChannel initialChannel) {
        super(application);

        isLoading = new MutableLiveData<>(false);

        loading = isLoading;
        // Both filter flags must hold values before updateIconList first runs below, because it
        // unboxes them through requireNonNull.
        showLighting = new MutableLiveData<>(true);
        showAccessories = new MutableLiveData<>(false);
        this.isExisting = new MutableLiveData<>(false);
        db = ((MainApplication) application).getDatabase();
        dm = DeviceManager.getInstance(application);
        preferences = dm;

        this.ghostBoxId = ghostBoxId;
        this.ghostBoxName = ghostBoxName;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
        this.isExisting.setValue(isExisting);
        this.channel = new MutableLiveData<>(initialChannel);
        // title follows channel, so setting channel updates the title while it is observed.
        this.title = Transformations.map(channel, new app.dao.LiveDataMapper(this, 2));
        this.messageEvent = i_2.e(IconPickerViewModel.class, "mMessageEvent");

        // values() returns a fresh array, so sorting the fixed-size list backed by it leaves the
        // enum's own order untouched.
        final List<GhostBoxIcon> models = Arrays.asList(GhostBoxIcon.values());
        Collections.sort(models, new GhostBoxIconLabelComparator(application));
        final GhostBoxIcon[] icons = models.toArray(new GhostBoxIcon[0]);

        // Preselects the first lighting icon in label order
        for (GhostBoxIcon icon : icons) {
            if (icon.type == GhostBoxIcon.IconType.LIGHTING) {
                updateIconList(icon);
                break;
            }
        }

        Flowable addressQuery = db.ghostBoxDao()
            .getByAddress(this.ghostBoxId, this.channelName)
            .observeOn(Schedulers.io());
        Maybe observable = addressQuery.firstElement().observeOn(AndroidSchedulers.mainThread());
        // With no error callback, failures go through Functions.ON_ERROR_MISSING to
        // RxJavaPlugins.onError.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(new app.ime.ImeCallbackAdapter(this, 25), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Rebuilds icons from scratch on each call and records the argument in selectedIcon. A null
     * argument means the first icon that passes the filters becomes the selection.
     */
    public final void updateIconList(GhostBoxIcon selected) {
        selectedIcon = selected;

        final boolean showLighting = Objects.requireNonNull(this.showLighting.getValue());
        final boolean showAccessories = Objects.requireNonNull(this.showAccessories.getValue());
        final MutableLiveData<List<IconListAdapter.IconItem>> iconsLiveData = this.icons;

        if (selected == null) {
            iconsLiveData.setValue(null);
        }

        final ArrayList<IconListAdapter.IconItem> list = new ArrayList<>();
        final Application application = getApplication();

        final List<GhostBoxIcon> models = Arrays.asList(GhostBoxIcon.values());
        Collections.sort(models, new GhostBoxIconLabelComparator(application));
        final GhostBoxIcon[] icons = models.toArray(new GhostBoxIcon[0]);

        // Without a selection, the first listed icon becomes the selected one
        for (GhostBoxIcon icon : icons) {
            // With lighting on and accessories off, only LIGHTING icons are listed. A selected
            // ACCESSORIES icon would then stay in selectedIcon, but no listed item would be
            // marked.
            if ((showLighting && icon.type == GhostBoxIcon.IconType.LIGHTING)
                || (showAccessories && icon.type == GhostBoxIcon.IconType.ACCESSORIES)) {
                if (selectedIcon == null) {
                    selectedIcon = icon;
                }

                // Enum constants compare by identity, so at most one item is marked.
                list.add(new IconListAdapter.IconItem(icon, icon == selectedIcon));
            }
        }

        // setValue requires the main thread.
        iconsLiveData.setValue(list);
    }

    /**
     * Returns early when both flags already match, so repeated calls with the same pair do not
     * reset the selection.
     */
    public final void setFilters(boolean showLighting, boolean showAccessories) {
        if (Objects.equals(this.showLighting.getValue(), showLighting)
            && Objects.equals(this.showAccessories.getValue(), showAccessories)) {
            return;
        }

        this.showLighting.setValue(showLighting);
        this.showAccessories.setValue(showAccessories);
        // Passing null drops the previous pick; for example, setFilters(false, true) selects the
        // first accessory icon in label order.
        updateIconList(null);
    }

    public static final class Factory extends FragmentViewModelFactory {

        public final int ghostBoxId;
        public final String ghostBoxName;
        public final String channelName;
        public final int channelNumber;
        public final boolean isExisting;
        public final GhostBoxChannel channel;

        public Factory(Fragment fragment) {
            super(fragment);

            final Bundle arguments = fragment.requireArguments();
            final SelectIconFragmentArgs args = SelectIconFragmentArgs.fromBundle(arguments);

            ghostBoxId = args.getVehicleId();
            ghostBoxName = args.getNode0Address();
            channelName = args.getKeypadAddress();
            channelNumber = args.getKeypadKeyIndex();
            // isExisting only seeds the isExisting LiveData; this view model does not branch on
            // it.
            isExisting = args.isInitStep();
            args.getSameDeviceKeyIndex();
            channel = args.getGhostBoxChannel();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new IconPickerViewModel(application, ghostBoxId, ghostBoxName, channelName, channelNumber, isExisting,
                channel);
        }
    }
}
