/*
 * Holds the edit screen's state: three ColorSettings slots, each with its own mode, colour,
 * effect, brightness and level LiveData, plus flags for the enabled channels and for loading,
 * waiting and glow or prism selection. In this class selectedColor is set only from colorItems
 * entries, and setSelectMode keeps it matched to selectMode. On construction it starts a one-shot
 * database query for the device's key function and hands the first row to ZalveVioStateConsumer on
 * the main thread. Its Factory pulls device and room identifiers from the fragment's navigation
 * arguments.
 */
package com.zennolia.projectx.ui.rock_light.add_step;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.listeners.EditFunctionFragmentArgs;
import app.listeners.ZalveVioStateConsumer;
import app.listeners.ObserverDispatcher;
import app.devicesetup.MultiCallback;
import com.jeremyliao.liveeventbus.core.Observable;
import app.ui.support.LabelFormatter;
import lighting.LightMode;
import lighting.RgbColor;
import app.zalvevio.ZalveVioValueMapper;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.ZalveVioColorMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public final class ZalveVioEditViewModel extends AppViewModel {
    /**
     * The three constants line up, in declaration order, with slot indices 0, 1 and 2 of
     * colorItems and with the fragment's three slot buttons.
     */
    public enum SelectMode { MODE_SELECT_1, MODE_SELECT_2, MODE_SELECT_3 }

    /**
     * One mode slot; each property is its own LiveData, so the fragment can observe a single
     * field.
     */
    public static final class ColorSettings {
        public final MutableLiveData<ZalveVioColorMode> mode;
        public final MutableLiveData<RgbColor> color;
        public final MutableLiveData<LightMode> effect;
        public final MutableLiveData<Integer> brightness;
        public final MutableLiveData<Integer> level;
        public final LiveData<String> brightnessLabel;
        public final LiveData<String> levelLabel;

        public ColorSettings(ZalveVioColorMode mode, int color, LightMode effect, int brightness) {
            this.mode = new MutableLiveData<>(mode);
            // The int passed in becomes an RgbColor through fromValue; the calls below pass
            // RgbColor ordinals.
            this.color = new MutableLiveData<>(RgbColor.fromValue(color));
            this.effect = new MutableLiveData<>(effect);
            this.brightness = new MutableLiveData<>(brightness);
            // Every slot starts at level 14, whatever the arguments.
            this.level = new MutableLiveData<>(14);
            // Transformations.map recomputes each label from brightness or level, and only while
            // that label is observed.
            this.brightnessLabel = Transformations.map(this.brightness, new ZalveVioValueMapper(1));
            this.levelLabel = Transformations.map(this.level, new LabelFormatter(3));
        }

        public final MutableLiveData<Integer> getBrightness() {
            return brightness;
        }

        public final LiveData<String> getBrightnessLabel() {
            return brightnessLabel;
        }

        public final MutableLiveData<RgbColor> getColor() {
            return color;
        }

        public final MutableLiveData getEffect() {
            return effect;
        }

        public final MutableLiveData<ZalveVioColorMode> getMode() {
            return mode;
        }

        public final MutableLiveData<Integer> getLevel() {
            return level;
        }

        public final LiveData<String> getLevelLabel() {
            return levelLabel;
        }
    }

    /**
     * The three channel flags start on, so the fragment's toggles first show selected.
     */
    public final MutableLiveData<Boolean> isWhiteEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isAmberEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isColorEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isWaiting = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isGlowSelected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPrismSelected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEditing = new MutableLiveData<>(false);

    public final MutableLiveData<SelectMode> selectMode;
    public final MutableLiveData<List<ColorSettings>> colorItems;
    public final MutableLiveData<ColorSettings> selectedColor;

    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String deviceName;
    public final String deviceMac;
    public final int roomId;
    public final Observable<String> messageEvent;

    public ZalveVioEditViewModel(Application application, int deviceId, String deviceName, String deviceMac, int roomId) {
        super(application);
        MainApplication app = (MainApplication) application;
        AppDatabase db = app.getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.roomId = roomId;
        selectMode = new MutableLiveData<>(SelectMode.MODE_SELECT_1);
        // Slot order fixes each index's meaning: 0 is white mode with glow and brightness 4, 1 is
        // amber with glow and 9, 2 is colour mode with PRISM_1 and 9. Arrays.asList gives a
        // fixed-size list, so slots can be replaced but not added or removed.
        colorItems = new MutableLiveData<>(Arrays.asList(
                new ColorSettings(ZalveVioColorMode.WHITE_MODE, RgbColor.COLOR_48.ordinal(), LightMode.GLOW, 4),
                new ColorSettings(ZalveVioColorMode.AMBER_MODE, RgbColor.COLOR_4.ordinal(), LightMode.GLOW, 9),
                new ColorSettings(ZalveVioColorMode.COLOR_MODE, RgbColor.COLOR_0.ordinal(), LightMode.PRISM_1, 9)
                ));
        // Slot 0 is selected first, matching the initial MODE_SELECT_1.
        selectedColor = new MutableLiveData<>(Objects.requireNonNull(colorItems.getValue()).get(0));
        messageEvent = i_2.e(ZalveVioEditViewModel.class, "mMessageEvent");

        // One dispatcher instance serves all three flags, so a change to any of them reaches the
        // same handler.
        final ObserverDispatcher enabledObserver = new ObserverDispatcher(this, 0);
        isWhiteEnabled.observe(this, enabledObserver);
        isAmberEnabled.observe(this, enabledObserver);
        isColorEnabled.observe(this, enabledObserver);

        // The query result goes to ZalveVioStateConsumer and a failure to MultiCallback. The
        // subscription's lifetime is tied to this view model through addDisposable.
        final Flowable query = db.zalveVioDao().loadKeyFunction(deviceId, roomId, deviceMac).observeOn(Schedulers.io());
        // firstElement keeps only the first row the query emits, so later database changes are not
        // picked up; an empty result completes through the empty action without calling the
        // consumer. Moving to the main thread lets the consumer set LiveData with setValue.
        final Maybe single = query.firstElement().observeOn(AndroidSchedulers.mainThread());
        final MaybeCallbackObserver disposable = new MaybeCallbackObserver<>(new ZalveVioStateConsumer(this, 0), new MultiCallback(this, 6), Functions.EMPTY_ACTION);
        single.subscribe(disposable);
        addDisposable(disposable);
    }

    public final MutableLiveData<ColorSettings> getSelectedColor() {
        return selectedColor;
    }

    public final MutableLiveData<Boolean> getWhiteEnabled() {
        return isWhiteEnabled;
    }

    public final MutableLiveData<Boolean> getAmberEnabled() {
        return isAmberEnabled;
    }

    public final MutableLiveData<Boolean> getColorEnabled() {
        return isColorEnabled;
    }

    public final MutableLiveData getWaiting() {
        return isWaiting;
    }

    public final MutableLiveData getLoading() {
        return isLoading;
    }

    public final MutableLiveData<Boolean> getGlowSelected() {
        return isGlowSelected;
    }

    public final MutableLiveData getPrismSelected() {
        return isPrismSelected;
    }

    public final MutableLiveData<SelectMode> getSelectMode() {
        return selectMode;
    }

    public final void setSelectMode(SelectMode selectMode) {
        // Each slot switch sets loading and clears waiting, glow and prism before the new slot is
        // published, so observers of selectedColor already see the reset flags.
        isLoading.setValue(true);
        isWaiting.setValue(false);
        isPrismSelected.setValue(false);
        isGlowSelected.setValue(false);

        this.selectMode.setValue(selectMode);
        // Each constant picks the slot at its ordinal.
        switch (selectMode) {
            case MODE_SELECT_1:
                this.selectedColor.setValue(Objects.requireNonNull(this.colorItems.getValue()).get(0));
                break;
            case MODE_SELECT_2:
                this.selectedColor.setValue(Objects.requireNonNull(this.colorItems.getValue()).get(1));
                break;
            case MODE_SELECT_3:
                this.selectedColor.setValue(Objects.requireNonNull(this.colorItems.getValue()).get(2));
                break;
        }
    }

    public final void setEffect(LightMode effect) {
        MutableLiveData<ColorSettings> item = getSelectedColor();
        // requireNonNull throws if no slot is selected; in the families below it also throws when
        // the slot's current effect is null.
        LightMode type = Objects.requireNonNull(item.getValue()).effect.getValue();

        // Glow, glow-variant and prism effects each clear loading and raise a family flag, and the
        // effect is left alone when the slot's current effect is in the same family; a slot on a
        // glow effect given another glow effect only gets isGlowSelected set. Any other effect is
        // stored without touching the flags.
        if (effect.isGlow()) {
            isLoading.setValue(false);
            isGlowSelected.setValue(true);
            if (Objects.requireNonNull(type).isGlow())
                return;
        } else if (effect.isGlowVariant()) {
            isLoading.setValue(false);
            isGlowSelected.setValue(true);
            if (Objects.requireNonNull(type).isGlowVariant())
                return;
        } else if (effect.isPrism()) {
            isLoading.setValue(false);
            isPrismSelected.setValue(true);
            if (Objects.requireNonNull(type).isPrism())
                return;
        }

        // Reached when the family differs or the new effect belongs to none of the three families.
        Objects.requireNonNull(item.getValue()).effect.setValue(effect);
    }

    public final void setWaiting() {
        isLoading.setValue(false);
        isWaiting.setValue(true);
    }

    public final void setEffectIfChanged(LightMode effect) {
        MutableLiveData<ColorSettings> item = getSelectedColor();
        // Skipping an equal value avoids a LiveData dispatch, so the fragment's show does not
        // rerun for a tap on the already-selected effect.
        if (Objects.equals(Objects.requireNonNull(item.getValue()).effect.getValue(), effect))
            return;
        Objects.requireNonNull(item.getValue()).effect.setValue(effect);
    }


    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String deviceName;
        public final String deviceMac;
        public final int roomId;

        public Factory(Fragment fragment) {
            super(fragment);
            // requireArguments throws IllegalStateException when the fragment has no arguments.
            EditFunctionFragmentArgs args = EditFunctionFragmentArgs.fromBundle(fragment.requireArguments());
            deviceId = args.getVehicleId();
            deviceName = args.getNode0Address();
            deviceMac = args.getKeypadAddress();
            roomId = args.getKeypadKeyIndex();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            // Each call builds a new view model from the values captured when the factory was
            // made.
            return new ZalveVioEditViewModel(application, deviceId, deviceName, deviceMac, roomId);
        }
    }
}
