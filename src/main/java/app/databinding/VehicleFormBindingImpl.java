/*
 * Connects a multi-step vehicle form to a VehicleViewModel and keeps the form in step with the
 * model's LiveData: its four text fields, six type icons, the selected-type image, the cover image
 * and three step lists. Changes reach the class in two ways. E turns a LiveData change into a bit
 * in mDirtyFlags, and K records a new view model with its own bit. w() then takes and clears the
 * bits and refreshes only the views tied to them. Typing flows back to the model through the
 * InverseBindingListener fields, and taps arrive in _internalCallbackOnClick, which changes steps,
 * picks a type or validates and saves. Each later read or write of mDirtyFlags holds the object's
 * lock.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.camera.task.DispatchRunnable;
import app.camera.task.MainThreadRunnable;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.vehicle.callback.CarMakerLoader;
import app.vehicle.callback.ErrorHandler;
import app.vehicle.callback.VehicleResultHandler;
import app.vehicle.callback.SaveVehicleTask;
import app.vehicle.callback.UpdateVehicleError;
import app.vehicle.callback.VehicleStateUpdater;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import java.util.Objects;

public final class VehicleFormBindingImpl extends VehicleProfileBinding implements ClickListener.Listener {

    /**
     * View ids that take part in no binding expression, placed in slots 19 to 24 of the views
     * array after the slots of the bound views. Only slot 19 is passed on to the superclass, as
     * its ConstraintLayout argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_background, 19);
        sViewsWithIds.put(R.id.img_add_your_vehicle, 20);
        sViewsWithIds.put(R.id.img_update_load_background, 21);
        sViewsWithIds.put(R.id.txt_vehicle_avatar, 22);
        sViewsWithIds.put(R.id.txt_type, 23);
        sViewsWithIds.put(R.id.guideline, 24);
    }

    /**
     * Inverse binding for the nickname field: reads the current text of mSearchInput and writes it
     * into viewModel.nickname. It does nothing when the view model or that LiveData is null. The
     * new value sets dirty bit 64 through slot 6, so w() writes the same text back.
     * TextViewBindingAdapter.setText leaves a view whose text is unchanged as it is, which keeps
     * this round trip from looping.
     */
    public final InverseBindingListener nicknameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nickname = TextViewBindingAdapter.getTextString(mSearchInput);
            VehicleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> nicknameLive = viewModel.nickname;
                if (nicknameLive != null) {
                    nicknameLive.setValue(nickname);
                }
            }
        }
    };
    /**
     * Same pattern for the make field: text from mEditFirst goes into makeName, and the change
     * comes back to the view as dirty bit 4 through slot 2.
     */
    public final InverseBindingListener makeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String makeName = TextViewBindingAdapter.getTextString(mEditFirst);
            VehicleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> makeNameLive = viewModel.makeName;
                if (makeNameLive != null) {
                    makeNameLive.setValue(makeName);
                }
            }
        }
    };
    /**
     * Same pattern for the model field: text from mEditSecond goes into modelName, and the change
     * comes back as dirty bit 2 through slot 1.
     */
    public final InverseBindingListener modelListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String modelName = TextViewBindingAdapter.getTextString(mEditSecond);
            VehicleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> modelNameLive = viewModel.modelName;
                if (modelNameLive != null) {
                    modelNameLive.setValue(modelName);
                }
            }
        }
    };
    /**
     * Same pattern for the year field: text from mEditThird goes into yearName, and the change
     * comes back as dirty bit 128 through slot 7.
     */
    public final InverseBindingListener yearListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String yearName = TextViewBindingAdapter.getTextString(mEditThird);
            VehicleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> yearNameLive = viewModel.yearName;
                if (yearNameLive != null) {
                    yearNameLive.setValue(yearName);
                }
            }
        }
    };
    /**
     * Bit map: 1 isYearStep, 2 modelName, 4 makeName, 8 coverUri, 16 isVehicleStep, 32
     * isMakeStep, 64 nickname, 128 yearName, 256 isModelStep, 512 vehicleType, 1024 view model
     * replaced, 2048 first bind. The -1 start value is replaced by 2048 in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * One click listener per tappable view. The number each one gets in the constructor matches a
     * case in _internalCallbackOnClick. mIconButton7 and mIconButton9 get no listener in w().
     */
    public final ClickListener iconButton2Listener;
    public final ClickListener editSecondListener;
    public final ClickListener editFirstListener;
    public final ClickListener iconButton6Listener;
    public final ClickListener iconButton3Listener;
    public final ClickListener editThirdListener;
    public final ClickListener iconButton4Listener;
    public final ClickListener titleTextListener;
    public final ClickListener iconButton5Listener;
    public final ClickListener iconButton1Listener;
    public final ClickListener iconButton8Listener;

    /**
     * Public entry point. The view lookup runs once here, and the private constructor does the
     * rest of the setup with the resulting array.
     */
    public VehicleFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout's views are mapped once and handed to the superclass
        this(bindingComponent, root, ViewDataBinding.D(root, 25, sViewsWithIds));
    }

    /**
     * The array slots are cast to the superclass's view fields in its parameter order. Slot 0, the
     * NestedScrollView, is only untagged below and is not kept in a field.
     */
    private VehicleFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatEditText) bindings[3],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[10],
                (RecyclerView) bindings[11],
                (EditText) bindings[4],
                (EditText) bindings[5],
                (TextView) bindings[7],
                (EditText) bindings[6],
                (ConstraintLayout) bindings[19],
                (View) bindings[12]);

        // Clears the tag on each mapped view now that the views are held in fields. The root is
        // then tagged with this binding under R.id.dataBinding, so the binding can be found from
        // its view.
        this.mSearchInput.setTag(null);
        this.mIconButton1.setTag(null);
        this.mIconButton2.setTag(null);
        this.mIconButton3.setTag(null);
        this.mIconButton4.setTag(null);
        this.mIconButton5.setTag(null);
        this.mIconButton6.setTag(null);
        this.mIconButton7.setTag(null);
        this.mIconButton8.setTag(null);
        this.mIconButton9.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mRecyclerOne.setTag(null);
        this.mRecyclerTwo.setTag(null);
        this.mRecyclerThree.setTag(null);
        this.mEditFirst.setTag(null);
        this.mEditSecond.setTag(null);
        this.mTitleText.setTag(null);
        this.mEditThird.setTag(null);
        this.mDividerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Case numbers: 1 is the selected-type image mIconButton8, 2 to 4 are the make, model and
        // year fields, and 5 is the title text, which saves. Cases 6 to 11 are the type icons
        // mIconButton1 to mIconButton6, in that order.
        this.iconButton2Listener = new ClickListener(this, 7);
        this.editSecondListener = new ClickListener(this, 3);
        this.editFirstListener = new ClickListener(this, 2);
        this.iconButton6Listener = new ClickListener(this, 11);
        this.iconButton3Listener = new ClickListener(this, 8);
        this.editThirdListener = new ClickListener(this, 4);
        this.iconButton4Listener = new ClickListener(this, 9);
        this.titleTextListener = new ClickListener(this, 5);
        this.iconButton5Listener = new ClickListener(this, 10);
        this.iconButton1Listener = new ClickListener(this, 6);
        this.iconButton8Listener = new ClickListener(this, 1);

        // Replaces the -1 start value with only the first-bind bit 2048. Because 2048 is part of
        // every mask in w(), the first pass reads every slot and attaches all listeners. G() is
        // called only after the bit is in place.
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean E(Object observable, int id, int field) {
        switch (id) {
            case 0:
                LiveData isVehicleStep = (LiveData) observable;
                switch (field) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 1L;
                            return true;
                        }
                    default:
                        return false;
                }
            case 1:
                MutableLiveData mutableModelName = (MutableLiveData) observable;
                return onModelNameChanged(field);
            case 2:
                MutableLiveData mutableMakeName = (MutableLiveData) observable;
                return onMakeNameChanged(field);
            case 3:
                LiveData coverUri = (LiveData) observable;
                return onCoverUriChanged(field);
            case 4:
                LiveData isMakeStep = (LiveData) observable;
                return onIsMakeStepChanged(field);
            case 5:
                LiveData isModelStep = (LiveData) observable;
                return onIsModelStepChanged(field);
            case 6:
                MutableLiveData mutableNickname = (MutableLiveData) observable;
                return onNicknameChanged(field);
            case 7:
                MutableLiveData mutableYearName = (MutableLiveData) observable;
                return onYearNameChanged(field);
            case 8:
                LiveData isYearStep = (LiveData) observable;
                return onIsYearStepChanged(field);
            case 9:
                LiveData mutableVehicleType = (LiveData) observable;
                return onVehicleTypeChanged(field);
            default:
                return false;
        }
    }

    @Override
    public final boolean K(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mViewModel = (VehicleViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            s(9);
            G();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called for slot 5, which w() fills with isMakeStep. It sets bit 32, the bit that mask 3104
     * uses for the make field and mRecyclerOne.
     */
    public final boolean onIsModelStepChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Called for slot 8, which w() fills with isModelStep. It sets bit 256, the bit that mask 3328
     * uses for the model field and mRecyclerTwo.
     */
    public final boolean onIsYearStepChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Called for slot 4, which w() fills with isVehicleStep. It sets bit 16, the bit that mask
     * 3088 uses for the six type icons and the divider.
     */
    public final boolean onIsMakeStepChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 2, makeName: sets bit 4, which mask 3076 uses to rewrite mEditFirst's text.
     */
    public final boolean onMakeNameChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 1, modelName: sets bit 2, which mask 3074 uses to rewrite mEditSecond's text.
     */
    public final boolean onModelNameChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 3, coverUri: sets bit 8, which mask 3080 uses for mIconButton7's visibility and
     * mIconButton9's image.
     */
    public final boolean onCoverUriChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 7, yearName: sets bit 128, which mask 3200 uses to rewrite mEditThird's text.
     */
    public final boolean onYearNameChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 6, nickname: sets bit 64, which mask 3136 uses to rewrite mSearchInput's text.
     */
    public final boolean onNicknameChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 9, vehicleType: sets bit 512, which mask 3584 uses to swap mIconButton8's thumbnail.
     */
    public final boolean onVehicleTypeChanged(int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int type, View v) {
        VehicleViewModel carInfo;
        VehicleType vehicleType;
        switch (type) {
            case 1: {
                VehicleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Tapping the selected-type image returns the form to the VEHICLE step.
                    viewModel.step.setValue(VehicleViewModel.Step.VEHICLE);
                    return;
                }
                return;
            }
            case 2: {
                VehicleViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    // Uses postValue, so the MAKE step is delivered on a later main-thread pass
                    // rather than during this click, unlike the other step changes, which use
                    // setValue.
                    viewModel2.step.postValue(VehicleViewModel.Step.MAKE);
                    return;
                }
                return;
            }
            case 3: {
                VehicleViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    // makeName must not be null, or requireNonNull throws NullPointerException.
                    // For example, make "" posts msg_select_model_without_make and the step stays
                    // unchanged, while make "X" opens the MODEL step.
                    String valueA = viewModel3.makeName.getValue();
                    Objects.requireNonNull(valueA);
                    if (valueA.equals("")) {
                        String string = viewModel3.getString2(R.string.msg_select_model_without_make);
                        viewModel3.messageEvent.post(string);
                        return;
                    }
                    viewModel3.step.setValue(VehicleViewModel.Step.MODEL);
                    return;
                }
                return;
            }

            case 4: {
                VehicleViewModel vehicleViewModel4 = this.mViewModel;

                if (vehicleViewModel4 != null) {
                    String message;
                    // Both names must be non-null. The checks run in order, and the first match
                    // posts its message and stops: both empty, then only make empty, then only
                    // model empty. For example, make "X" with model "" posts
                    // msg_select_model_without_model. The YEAR step opens only when both names are
                    // non-empty.
                    String valueA = vehicleViewModel4.makeName.getValue();
                    Objects.requireNonNull(valueA);
                    String valueB = vehicleViewModel4.modelName.getValue();
                    Objects.requireNonNull(valueB);
                    if (valueA.equals("") && valueB.equals("")) {
                        message = vehicleViewModel4.getString2(R.string.msg_select_year_without_make_model);
                        vehicleViewModel4.messageEvent.post(message);
                        return;
                    }
                    if (valueA.equals("")) {
                        message = vehicleViewModel4.getString2(R.string.msg_select_year_without_make);
                        vehicleViewModel4.messageEvent.post(message);
                        return;
                    }
                    if (valueB.equals("")) {
                        message = vehicleViewModel4.getString2(R.string.msg_select_model_without_model);
                        vehicleViewModel4.messageEvent.post(message);
                        return;
                    }
                    vehicleViewModel4.step.setValue(VehicleViewModel.Step.YEAR);
                    return;
                }
                return;
            }

            case 5: {
                VehicleViewModel viewModel5 = mViewModel;

                if (viewModel5 != null) {
                    // Every form value except the cover uri goes through requireNonNull, so a null
                    // LiveData value throws here. uri is not checked, so a vehicle without a cover
                    // passes null on to the task.
                    Context context = r.getContext();
                    Objects.requireNonNull(context, "context is null");
                    Uri uri = viewModel5.coverUri.getValue();
                    VehicleType selectedType = viewModel5.vehicleType.getValue();
                    Objects.requireNonNull(selectedType);
                    String nickname = viewModel5.nickname.getValue();
                    Objects.requireNonNull(nickname);
                    String makeName = viewModel5.makeName.getValue();
                    Objects.requireNonNull(makeName);
                    String modelName = viewModel5.modelName.getValue();
                    Objects.requireNonNull(modelName);
                    String yearName = viewModel5.yearName.getValue();
                    Objects.requireNonNull(yearName);

                    // The first failing rule picks the message. For example, nickname "A", make
                    // "X", model "Y", year "": the nickname is set, the three names are not all
                    // empty, and model and year are not both empty. The year is empty, so
                    // msg_save_vehicle_without_year is posted. With year "Z" the same input saves
                    // instead.
                    int messageRes;
                    if (nickname.equals("")) {
                        messageRes = R.string.msg_enter_the_name_for_vehicle;
                    } else if (makeName.equals("") && modelName.equals("") && yearName.equals("")) {
                        messageRes = R.string.msg_save_vehicle_without_make_model_year;
                    } else if (modelName.equals("") && yearName.equals("")) {
                        messageRes = R.string.msg_save_vehicle_without_model_year;
                    } else {
                        if (!yearName.equals("")) {
                            Completable disposable;
                            Action onSuccess;
                            Consumer onError;
                            // Both branches build the same chain: the task runs as a Single on the
                            // io scheduler, its result is turned into a Completable, and the
                            // outcome is observed on the main thread. Only the task, the result
                            // handler and the two callbacks differ. A null viewModel5.repository
                            // selects the SaveVehicleTask branch, and any other value selects the
                            // VehicleStateUpdater branch.
                            if (viewModel5.repository == null) {
                                SaveVehicleTask saveVehicleTask = new SaveVehicleTask(viewModel5, uri, context, selectedType, nickname, makeName, modelName, yearName);
                                Single consumer = Single.create(saveVehicleTask).subscribeOn(Schedulers.io());
                                VehicleResultHandler saveVehicleError = new VehicleResultHandler(viewModel5, 0);
                                disposable = consumer.flatMapCompletable(saveVehicleError).observeOn(AndroidSchedulers.mainThread());
                                onSuccess = new DispatchRunnable(viewModel5, 11);
                                onError = new CarMakerLoader(viewModel5);
                            } else {
                                VehicleStateUpdater updateVehicleTask = new VehicleStateUpdater(viewModel5, uri, context, selectedType, nickname, makeName, modelName, yearName);
                                Single rx = Single.create(updateVehicleTask).subscribeOn(Schedulers.io());
                                UpdateVehicleError updateVehicleError = new UpdateVehicleError(viewModel5, 0);
                                disposable = rx.flatMapCompletable(updateVehicleError).observeOn(AndroidSchedulers.mainThread());
                                onSuccess = new MainThreadRunnable(viewModel5, 10);
                                onError = new ErrorHandler(viewModel5, 0);
                            }
                            // CallbackCompletableObserver takes the error consumer first and the
                            // completion action second. The observer is subscribed and then passed
                            // to viewModel5.addDisposable. The click returns without waiting for
                            // the save to finish.
                            CallbackCompletableObserver callbacks = new CallbackCompletableObserver(onError, onSuccess);
                            disposable.subscribe(callbacks);
                            viewModel5.addDisposable(callbacks);
                            return;
                        }
                        messageRes = R.string.msg_save_vehicle_without_year;
                    }
                    // Reached only when a rule failed. The chosen string resource is posted on
                    // messageEvent, and nothing is saved.
                    String message = viewModel5.getString2(messageRes);
                    viewModel5.messageEvent.post(message);
                }
                return;
            }

            case 6:
                // Cases 6 to 11 each hand one fixed type, CAR1 to CAR6, to selectVehicleType. The
                // tap is ignored while no view model is set.
                carInfo = this.mViewModel;
                if (carInfo != null) {
                    vehicleType = VehicleType.CAR1;
                    carInfo.selectVehicleType(vehicleType);
                }
                return;

            case 7:
                carInfo = this.mViewModel;
                if (carInfo != null) {
                    vehicleType = VehicleType.CAR2;
                    carInfo.selectVehicleType(vehicleType);
                }
                return;

            case 8:
                carInfo = this.mViewModel;
                if (carInfo != null) {
                    vehicleType = VehicleType.CAR3;
                    carInfo.selectVehicleType(vehicleType);
                }
                return;

            case 9:
                carInfo = this.mViewModel;
                if (carInfo != null) {
                    vehicleType = VehicleType.CAR4;
                    carInfo.selectVehicleType(vehicleType);
                }
                return;

            case 10:
                carInfo = this.mViewModel;
                if (carInfo != null) {
                    vehicleType = VehicleType.CAR5;
                    carInfo.selectVehicleType(vehicleType);
                }
                return;

            case 11:
                carInfo = this.mViewModel;
                if (carInfo != null) {
                    vehicleType = VehicleType.CAR6;
                    carInfo.selectVehicleType(vehicleType);
                }
                return;

            default:
                return;
        }
    }

    @Override
    public final void w() {
        long dirtyFlagsCopy;
        String makeName;
        String modelName;
        String nicknameText;
        String yearName;
        int yearTint;
        Drawable yearDrawer;
        boolean isMakeStepLive;
        Drawable vehicleDrawer;
        boolean isVehicleStepLive;
        boolean isYearStepLive;
        Drawable modelDrawer;
        int vehicleTint;
        boolean isModelStepLiveB;
        int modelTint;
        Drawable typeDrawable;
        Uri fileUri;
        boolean hasCoverExtra;

        // Snapshot and clear under the lock. A bit that E or K sets while the views are being
        // written is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsCopy = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VehicleViewModel viewModelRef = this.mViewModel;

        // 4095 covers every bit from 1 to 2048. Every later mask lies inside it, so when no bit is
        // set none of them can match, and the defaults in the else branch are never written to a
        // view.
        if ((dirtyFlagsCopy & 4095) != 0L) {
            // Each step's locals below are named after the slot, not the flag: slot 0 reads isYearStep
            // (the year field), slot 4 isVehicleStep (the type icons), slot 5 isMakeStep (the make
            // field) and slot 8 isModelStep (the model field), so each field opens its own list.
            // 3073 is 2048 | 1024 | 1. isYearStep is read again on the first bind, on a new
            // view model, or when it changes itself. The other masks follow the same pattern with
            // their own bit.
            if ((dirtyFlagsCopy & 3073) != 0L) {
                LiveData<Boolean> isVehicleStepLiveRef = viewModelRef != null ? viewModelRef.isYearStep : null;
                L(0, isVehicleStepLiveRef);
                isVehicleStepLive = ViewDataBinding.I(isVehicleStepLiveRef != null ? isVehicleStepLiveRef.getValue() : null);

                if (((dirtyFlagsCopy & 3073) != 0L) && isVehicleStepLive) {
                    dirtyFlagsCopy |= 8192L | 32768L;
                } else if ((dirtyFlagsCopy & 3073) != 0L) {
                    dirtyFlagsCopy |= 4096L | 16384L;
                }
                // With isYearStep true, the year field gets the dark4 tint and no end arrow.
                // Further down it also becomes focusable and mRecyclerThree is shown. False gives
                // the testClearWhite tint, the ic_arrow drawable, no focus and a hidden list.
                vehicleTint = isVehicleStepLive
                        ? ViewDataBinding.y(mEditThird, R.color.dark4)
                        : ViewDataBinding.y(mEditThird, R.color.testClearWhite);
                if (!isVehicleStepLive) {
                    Context mEditThirdContext = mEditThird.getContext();
                    vehicleDrawer = ContextCompat.getDrawable(mEditThirdContext, R.drawable.ic_arrow);
                } else {
                    vehicleDrawer = null;
                }
            } else {
                isVehicleStepLive = false;
                vehicleTint = 0;
                vehicleDrawer = null;
            }
            if ((dirtyFlagsCopy & 3074) != 0L) {
                // Text slots read the current value. A null view model or LiveData leaves the
                // string null, and that null is written to the field when the slot's bit is set.
                LiveData<String> modelNameLive = viewModelRef != null ? viewModelRef.modelName : null;
                L(1, modelNameLive);
                modelName = modelNameLive != null ? modelNameLive.getValue() : null;
            } else {
                modelName = null;
            }
            if ((dirtyFlagsCopy & 3076) != 0L) {
                LiveData<String> makeNameLive = viewModelRef != null ? viewModelRef.makeName : null;
                L(2, makeNameLive);
                makeName = makeNameLive != null ? makeNameLive.getValue() : null;
            } else {
                makeName = null;
            }

            if ((dirtyFlagsCopy & 3080) != 0L) {
                LiveData<Uri> coverUriLive = viewModelRef != null ? viewModelRef.coverUri : null;
                L(3, coverUriLive);
                fileUri = coverUriLive != null ? coverUriLive.getValue() : null;
                // hasCoverExtra is true exactly when a cover uri is set. That value decides
                // whether mIconButton7 is visible.
                hasCoverExtra = fileUri != null;
            } else {
                fileUri = null;
                hasCoverExtra = false;
            }

            if ((dirtyFlagsCopy & 3088) != 0L) {
                LiveData<Boolean> isMakeStepLiveRef = viewModelRef != null ? viewModelRef.isVehicleStep : null;
                L(4, isMakeStepLiveRef);
                isMakeStepLive = ViewDataBinding.I(isMakeStepLiveRef != null ? isMakeStepLiveRef.getValue() : null);
            } else {
                isMakeStepLive = false;
            }

            if ((dirtyFlagsCopy & 3104) != 0L) {
                LiveData<Boolean> isModelStepLiveRef = viewModelRef != null ? viewModelRef.isMakeStep : null;
                L(5, isModelStepLiveRef);
                isModelStepLiveB = ViewDataBinding.I(isModelStepLiveRef != null ? isModelStepLiveRef.getValue() : null);
                if (((dirtyFlagsCopy & 3104) != 0L) && isModelStepLiveB) {
                    dirtyFlagsCopy |= 524288L | 8388608L;
                } else if ((dirtyFlagsCopy & 3104) != 0L) {
                    dirtyFlagsCopy |= 262144L | 4194304L;
                }
                // Same rule as the year field, driven by isMakeStep and applied to mEditFirst:
                // dark4 with no arrow while the make step is open, testClearWhite with ic_arrow
                // otherwise.
                modelTint = ViewDataBinding.y(mEditFirst, isModelStepLiveB
                        ? R.color.dark4
                        : R.color.testClearWhite);
                if (!isModelStepLiveB) {
                    Context mEditFirstContext = mEditFirst.getContext();
                    modelDrawer = ContextCompat.getDrawable(mEditFirstContext, R.drawable.ic_arrow);
                } else {
                    modelDrawer = null;
                }
            } else {
                modelTint = 0;
                isModelStepLiveB = false;
                modelDrawer = null;
            }
            if ((dirtyFlagsCopy & 3136) != 0L) {
                LiveData<String> nicknameLive = viewModelRef != null ? viewModelRef.nickname : null;
                L(6, nicknameLive);
                nicknameText = nicknameLive != null ? nicknameLive.getValue() : null;
            } else {
                nicknameText = null;
            }
            if ((dirtyFlagsCopy & 3200) != 0L) {
                LiveData<String> yearNameLive = viewModelRef != null ? viewModelRef.yearName : null;
                L(7, yearNameLive);
                yearName = yearNameLive != null ? yearNameLive.getValue() : null;
            } else {
                yearName = null;
            }

            if ((dirtyFlagsCopy & 3328) != 0L) {
                LiveData<Boolean> isYearStepLiveRef = viewModelRef != null ? viewModelRef.isModelStep : null;
                L(8, isYearStepLiveRef);
                isYearStepLive = ViewDataBinding.I(isYearStepLiveRef != null ? isYearStepLiveRef.getValue() : null);
                if (((dirtyFlagsCopy & 3328) != 0L) && isYearStepLive) {
                    dirtyFlagsCopy |= 131072L | 2097152L;
                } else if ((dirtyFlagsCopy & 3328) != 0L) {
                    dirtyFlagsCopy |= 65536L | 1048576L;
                }
                // Same rule again, driven by isModelStep and applied to mEditSecond.
                yearTint = ViewDataBinding.y(mEditSecond, isYearStepLive
                        ? R.color.dark4
                        : R.color.testClearWhite);
                if (isYearStepLive) {
                    yearDrawer = null;
                } else {
                    Context mEditSecondContext = mEditSecond.getContext();
                    yearDrawer = ContextCompat.getDrawable(mEditSecondContext, R.drawable.ic_arrow);
                }
            } else {
                yearDrawer = null;
                yearTint = 0;
                isYearStepLive = false;
            }
            if ((dirtyFlagsCopy & 3584) != 0L) {
                LiveData<VehicleType> vehicleTypeLive = viewModelRef != null ? viewModelRef.vehicleType : null;
                L(9, vehicleTypeLive);
                VehicleType typeValue = vehicleTypeLive != null ? vehicleTypeLive.getValue() : null;
                // The thumbnail comes from the selected type's thumbnailRes. With no type
                // selected, the drawable is null and mIconButton8's image is cleared.
                if (typeValue != null) {
                    Context context = r.getContext();
                    Objects.requireNonNull(context, "context is null");
                    typeDrawable = ContextCompat.getDrawable(context, typeValue.thumbnailRes);
                } else {
                    typeDrawable = null;
                }
            } else {
                typeDrawable = null;
            }
        } else {
            typeDrawable = null;
            nicknameText = null;
            modelDrawer = null;
            yearDrawer = null;
            isMakeStepLive = false;
            makeName = null;
            fileUri = null;
            vehicleDrawer = null;
            isYearStepLive = false;
            isVehicleStepLive = false;
            hasCoverExtra = false;
            isModelStepLiveB = false;
            yearTint = 0;
            vehicleTint = 0;
            yearName = null;
            modelName = null;
            modelTint = 0;
        }
        if ((dirtyFlagsCopy & 3136) != 0L) {
            // Bit 64 rewrites the nickname text. Bits 1024 and 2048 do too, so a new view model
            // also replaces whatever the field showed.
            TextViewBindingAdapter.setText(mSearchInput, nicknameText);
        }
        // Bit 2048 is set only in the constructor. Listeners and text watchers are therefore
        // attached once, on the first pass, and stay on the same views after a view model change.
        if ((dirtyFlagsCopy & 2048) != 0L) {
            TextViewBindingAdapter.setTextWatcher(mSearchInput, nicknameListener);
            mIconButton1.setOnClickListener(iconButton1Listener);
            mIconButton2.setOnClickListener(iconButton2Listener);
            mIconButton3.setOnClickListener(iconButton3Listener);
            mIconButton4.setOnClickListener(iconButton4Listener);
            mIconButton5.setOnClickListener(iconButton5Listener);
            mIconButton6.setOnClickListener(iconButton6Listener);
            mIconButton8.setOnClickListener(iconButton8Listener);
            mEditFirst.setOnClickListener(editFirstListener);
            TextViewBindingAdapter.setTextWatcher(mEditFirst, makeListener);

            mEditSecond.setOnClickListener(editSecondListener);
            TextViewBindingAdapter.setTextWatcher(mEditSecond, modelListener);

            mTitleText.setOnClickListener(titleTextListener);

            mEditThird.setOnClickListener(editThirdListener);
            TextViewBindingAdapter.setTextWatcher(mEditThird, yearListener);
        }
        // isVehicleStep shows or hides the six type icons and the divider together.
        if ((dirtyFlagsCopy & 3088) != 0L) {
            BindingAdapters.setVisible(mIconButton1, isMakeStepLive);
            BindingAdapters.setVisible(mIconButton2, isMakeStepLive);
            BindingAdapters.setVisible(mIconButton3, isMakeStepLive);
            BindingAdapters.setVisible(mIconButton4, isMakeStepLive);
            BindingAdapters.setVisible(mIconButton5, isMakeStepLive);
            BindingAdapters.setVisible(mIconButton6, isMakeStepLive);
            BindingAdapters.setVisible(mDividerView, isMakeStepLive);
        }
        if ((dirtyFlagsCopy & 3080) != 0L) {
            BindingAdapters.setVisible(mIconButton7, hasCoverExtra);
            // mIconButton9 gets the cover uri together with the ic_uploadimage drawable. That
            // drawable is loaded again on each pass where this mask matches.
            Drawable coverUriDrawable = ContextCompat.getDrawable(mIconButton9.getContext(), R.drawable.ic_uploadimage);
            BindingAdapters.setImage(mIconButton9, fileUri, coverUriDrawable);
        }
        if ((dirtyFlagsCopy & 3584) != 0L) {
            BindingAdapters.setImage(mIconButton8, typeDrawable, null);
        }
        // isMakeStep controls mEditFirst and mRecyclerOne. isModelStep controls mEditSecond, and
        // isYearStep controls mEditThird.
        if ((dirtyFlagsCopy & 3104) != 0L) {
            BindingAdapters.setVisible(mRecyclerOne, isModelStepLiveB);
            TextViewBindingAdapter.setDrawableEnd(mEditFirst, modelDrawer);
            mEditFirst.setFocusable(isModelStepLiveB);
            mEditFirst.setFocusableInTouchMode(isModelStepLiveB);
            // View.setBackgroundTintList exists only from API level 21. Below that, the field
            // keeps its own background tint and only visibility, drawable and focus follow the
            // step.
            if (ViewDataBinding.A >= 21) {
                mEditFirst.setBackgroundTintList(ColorStateList.valueOf(modelTint));
            }
        }
        if ((dirtyFlagsCopy & 3328) != 0L) {
            BindingAdapters.setVisible(mRecyclerTwo, isYearStepLive);
            TextViewBindingAdapter.setDrawableEnd(mEditSecond, yearDrawer);
            mEditSecond.setFocusable(isYearStepLive);
            mEditSecond.setFocusableInTouchMode(isYearStepLive);
            if (ViewDataBinding.A >= 21) {
                mEditSecond.setBackgroundTintList(ColorStateList.valueOf(yearTint));
            }
        }
        if ((dirtyFlagsCopy & 3073) != 0L) {
            BindingAdapters.setVisible(mRecyclerThree, isVehicleStepLive);
            TextViewBindingAdapter.setDrawableEnd(mEditThird, vehicleDrawer);
            mEditThird.setFocusable(isVehicleStepLive);
            mEditThird.setFocusableInTouchMode(isVehicleStepLive);
            if (ViewDataBinding.A >= 21) {
                mEditThird.setBackgroundTintList(ColorStateList.valueOf(vehicleTint));
            }
        }
        // Text is written after the focus and drawable updates of the step blocks. Each field's
        // text changes only when its own name bit, 1024 or 2048 is set.
        if ((dirtyFlagsCopy & 3076) != 0L) {
            TextViewBindingAdapter.setText(mEditFirst, makeName);
        }
        if ((dirtyFlagsCopy & 3074) != 0L) {
            TextViewBindingAdapter.setText(mEditSecond, modelName);
        }
        if ((dirtyFlagsCopy & 3200) != 0L) {
            TextViewBindingAdapter.setText(mEditThird, yearName);
        }
    }
}
