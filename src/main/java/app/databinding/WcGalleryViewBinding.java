/*
 * Binds the gallery screen's views to a WCGalleryViewModel and switches between two pairs of lists
 * depending on whether selection mode is on. Changes to the model's LiveData fields and to the
 * bound model arrive through E and K, and each one ORs a bit into dirtyFlags. w() then takes and
 * clears those bits under the lock and refreshes only the views whose masks they hit. Two click
 * callbacks built in the constructor let the tab views turn selection mode on or off, and turning
 * it on also starts a background load through the model's local storage.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.local.LocalFileLoader;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import app.state.FragmentCallback;
import app.action.MultiFormatRunnable;
import app.gallery.ErrorConsumer;
import app.callback.ClickListener;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Objects;

public final class WcGalleryViewBinding extends FragmentWcGalleryBinding implements ClickListener.Listener {

    /**
     * Maps six layout view ids to slots 14 to 19 of the array the constructor builds; none of
     * these views gets a field in this class.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.background, 14);
        sViewIds.put(R.id.viewCenter, 15);
        sViewIds.put(R.id.img_video, 16);
        sViewIds.put(R.id.img_photo, 17);
        sViewIds.put(R.id.textView5, 18);
        sViewIds.put(R.id.textView6, 19);
    }

    /**
     * Bits 0x1 to 0x80 mark LiveData slots 0 to 7, 0x100 marks a new view model and 0x200 the
     * first pass. Bits from 0x400 up are only ever added to the local copy inside w(). The
     * constructor replaces the -1 start value with 0x200.
     */
    public long dirtyFlags = -1L;

    public final TextView textPrimary;
    public final TextView textSecondary;
    public final TextView textTertiary;
    public final TextView textQuaternary;

    public final ClickListener leftClickCallback;
    public final ClickListener rightClickCallback;

    public WcGalleryViewBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        // The array has 20 slots: slots 0 to 13 are cast to the root layout and the bound views
        // below, and slots 14 to 19 are the ids listed in sViewIds.
        this(component, root, ViewDataBinding.D(root, 20, sViewIds));
    }

    private WcGalleryViewBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The order of the casts must match the superclass constructor's parameters: the four
        // RecyclerViews come from slots 4 to 7, the TextViews from slots 2, 3, 8 and 9, and the
        // last View from slot 1.
        super(component, root, (RecyclerView) bindings[5], (RecyclerView) bindings[4], (RecyclerView) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (View) bindings[1]);

        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        textPrimary = (TextView) bindings[10];
        textPrimary.setTag(null);

        textSecondary = (TextView) bindings[11];
        textSecondary.setTag(null);

        textTertiary = (TextView) bindings[12];
        textTertiary.setTag(null);

        textQuaternary = (TextView) bindings[13];
        textQuaternary.setTag(null);

        this.primaryList1.setTag(null);
        this.primaryList2.setTag(null);
        this.secondaryList1.setTag(null);
        this.secondaryList2.setTag(null);
        this.photoCountText.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);

        this.emptyView.setTag(null);

        // Storing this binding under R.id.dataBinding lets it be read back later from the root
        // view's tag.
        root.setTag(R.id.dataBinding, this);

        // The ids 2 and 1 given here are the clickId values that _internalCallbackOnClick switches
        // on.
        leftClickCallback = new ClickListener(this, 2);
        rightClickCallback = new ClickListener(this, 1);

        synchronized (this) {
            // Assigning rather than OR-ing drops the -1 start value. Because 0x200 is part of
            // every base mask that w() tests, the first pass sets every view and attaches the
            // click listeners.
            dirtyFlags = 0x200L;
        }

        G();
    }

    /**
     * Returns true while dirtyFlags holds any bit, so it stays true from construction until a w()
     * run clears the field.
     */
    @Override
    public final boolean A() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 9. It stores the value as the gallery view model and flags 0x100,
     * which every base mask in w() includes, so a new model refreshes all views. Any other id
     * returns false and changes nothing.
     */
    @Override
    public final boolean K(final int viewId, final Object viewModel) {
        boolean err = true;
        switch (viewId) {
            case 9: {
                this.galleryViewModel = (WCGalleryViewModel) viewModel;
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }

                s(9);
                G();
                break;
            }
            default: {
                err = false;
            }
        }
        return err;
    }

    /**
     * Routes a change from LiveData slot dataId to the bit for that slot, for example slot 3 to
     * 0x8. Only fieldId 0 counts; any other field or any unknown slot returns false without
     * setting a bit.
     */
    @Override
    public final boolean E(final Object observable, final int dataId, final int fieldId) {
        boolean err = true;
        switch (dataId) {
            case 0: {
                err = false;
                // Slot 0, which w() uses for secondaryGroups, is handled inline here and sets 0x1.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        err = true;
                    }
                }
                break;
            }
            case 1: {
                err = onChangeSelectAllState(fieldId);
                break;
            }
            case 2: {
                err = onChangeQueue(fieldId);
                break;
            }
            case 3: {
                err = onChangeSelectFlag(fieldId);
                break;
            }
            case 4: {
                err = onChangeItems(fieldId);
                break;
            }
            case 5: {
                err = onChangeOptions(fieldId);
                break;
            }
            case 6: {
                err = onChangeNames(fieldId);
                break;
            }
            case 7: {
                err = onChangeNames2(fieldId);
                break;
            }
            default: {
                err = false;
            }
        }
        return err;
    }

    /**
     * Sets 0x8 for dataId 3, the slot w() uses for isLoading and tests with mask 0x308.
     */
    public final boolean onChangeSelectFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2 for dataId 1, the slot w() uses for isSelectionMode. Bit 0x2 is in most masks
     * there, so it drives both list pairs, the tab colours and the empty-text views.
     */
    public final boolean onChangeSelectAllState(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x20 for dataId 5, the primaryOtherGroups slot, which reaches its view through mask
     * 0x322.
     */
    public final boolean onChangeOptions(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x40 for dataId 6, the primaryGroups slot, which is read under mask 0x342.
     */
    public final boolean onChangeNames(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 for dataId 2, the secondaryOtherGroups slot, which is read under mask 0x306.
     */
    public final boolean onChangeQueue(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x10 for dataId 4, the secondaryFiles slot that drives the textView label under mask
     * 0x310.
     */
    public final boolean onChangeItems(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x80 for dataId 7, the primaryFiles slot that drives the textView3 label under mask
     * 0x380.
     */
    public final boolean onChangeNames2(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Both cases do nothing when there is no view model or while isLoading is true. A null value
     * in isLoading or isSelectionMode makes requireNonNull throw NullPointerException.
     */
    @Override
    public final void _internalCallbackOnClick(int clickId, View view) {
        switch (clickId) {
            case 1: {
                final WCGalleryViewModel vm = this.galleryViewModel;
                final boolean productExist = vm != null;
                if (productExist) {

                    // go to select mode
                    final Boolean enabled = vm.isLoading.getValue();
                    Objects.requireNonNull(enabled);
                    final boolean meh = !enabled;
                    if (meh) {
                        final MutableLiveData<Boolean> mode = vm.isSelectionMode;
                        final Boolean checker = mode.getValue();
                        Objects.requireNonNull(checker);
                        if (!checker) {
                            // The mode is switched first, and the load below starts only when the
                            // mode was off, so a repeated click while already selecting starts no
                            // second load.
                            mode.setValue(Boolean.TRUE);
                            final LocalFileLoader store = vm.localStorage.loader;
                            final Action callback = store;
                            // The loader runs as an Action on the io scheduler, and its completion
                            // is delivered on the Android main thread.
                            final Completable queue = Completable.fromAction(callback)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                            final MultiFormatRunnable producers = new MultiFormatRunnable(6);
                            final ErrorConsumer consumer = new ErrorConsumer(vm, 0);
                            // CallbackCompletableObserver takes the error handler first and the
                            // completion action second, so ErrorConsumer receives any failure of
                            // the load and MultiFormatRunnable runs when the load finishes.
                            final CallbackCompletableObserver observer = new CallbackCompletableObserver(consumer, producers);
                            queue.subscribe(observer);
                            // The observer is also a Disposable and is handed to the view model's
                            // addDisposable.
                            vm.addDisposable(observer);
                        }
                    }
                }
                break;
            }
            case 2: {
                final WCGalleryViewModel vm = this.galleryViewModel;
                final boolean productExist = vm != null;
                if (productExist) {

                    // leave select mode
                    final Boolean enabled = vm.isLoading.getValue();
                    Objects.requireNonNull(enabled);
                    final boolean meh = !enabled;
                    if (meh) {
                        final MutableLiveData<Boolean> mode = vm.isSelectionMode;
                        final Boolean checker = mode.getValue();
                        Objects.requireNonNull(checker);
                        // Only an active selection mode is turned off; clicking while it is
                        // already off leaves the value untouched.
                        if (checker) {
                            mode.setValue(Boolean.FALSE);
                        }
                    }
                }
                break;
            }
        }
    }

    // Each bit of dirtyFlags marks a changed observable or variable; only the affected views are updated.
    @Override
    public final void w() {
        // The flags are taken and cleared under the lock, so a change flagged while this pass runs
        // stays in dirtyFlags for the next pass instead of being lost. The local copy then gains
        // derived bits from 0x400 up.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        final WCGalleryViewModel vm = this.galleryViewModel;
        boolean selectFlag;
        boolean notSelected;
        int secondTabColor;
        Drawable drawable;
        int firstTabColor;
        String secondaryLabel;
        boolean secondaryVisible;
        String primaryLabel;
        boolean loading;
        // 0x3ff covers all ten base bits. When none of them is set, the defaults in the else
        // branch hold and no mask below can match.
        if ((0x3ffL & dirty) != 0L) {
            // 0x367 combines the slots whose views depend on selection mode (slots 0, 1, 2, 5 and
            // 6) with 0x100 and 0x200, so the mode is read whenever any of them has changed.
            if ((0x367L & dirty) != 0L) {
                LiveData<Boolean> mode = null;
                if (vm != null) {
                    mode = vm.isSelectionMode;
                }
                L(1, mode);
                selectFlag = ViewDataBinding.I(mode != null ? mode.getValue() : null);
                if ((dirty & 0x302L) != 0L) {
                    if (selectFlag) {
                        dirty = dirty | 0x8000L | 0x800000L;
                    } else {
                        dirty = dirty | 0x4000L | 0x400000L;
                    }
                }
                // These derived bits gate the four group reads below. With selection mode on,
                // 0x20000 and 0x200000 enable the primaryOtherGroups and primaryGroups reads; with
                // it off, 0x800 and 0x2000000 enable the secondaryGroups and secondaryOtherGroups
                // reads.
                if ((dirty & 0x322L) != 0L) {
                    if (selectFlag) {
                        dirty |= 0x20000L;
                    } else {
                        dirty |= 0x10000L;
                    }
                }
                if ((dirty & 0x342L) != 0L) {
                    if (selectFlag) {
                        dirty |= 0x200000L;
                    } else {
                        dirty |= 0x100000L;
                    }
                }
                if ((dirty & 0x307L) != 0L) {
                    notSelected = !selectFlag;
                    if ((dirty & 0x303L) != 0L) {
                        if (notSelected) {
                            dirty |= 0x800L;
                        } else {
                            dirty |= 0x400L;
                        }
                    }
                    if ((dirty & 0x302L) != 0L) {
                        dirty |= notSelected ? 0x80000L : 0x40000L;
                    }
                    if ((dirty & 0x306L) != 0L) {
                        if (notSelected) {
                            dirty |= 0x2000000L;
                        } else {
                            dirty |= 0x1000000L;
                        }
                    }
                    if ((dirty & 0x302L) != 0L) {
                        // The secondary lists are shown exactly when selection mode is off, which
                        // is the reverse of primaryList1 and primaryList2.
                        secondaryVisible = ViewDataBinding.I(notSelected);
                        TextView tab = this.textView2;
                        // The second tab's text uses R.color.black outside selection mode and
                        // R.color.light inside it; the first tab's colour below does the reverse.
                        secondTabColor = notSelected ? ViewDataBinding.y(tab, R.color.black)
                                : ViewDataBinding.y(tab, R.color.light);
                    } else {
                        secondTabColor = 0;
                        secondaryVisible = false;
                    }
                } else {
                    notSelected = false;
                    secondTabColor = 0;
                    secondaryVisible = false;
                }
                if ((dirty & 0x302L) != 0L) {
                    drawable = ContextCompat.getDrawable(this.emptyView.getContext(),
                            selectFlag ? R.drawable.tab1 : R.drawable.tab2);
                    firstTabColor = selectFlag ? ViewDataBinding.y(this.photoCountText, R.color.black)
                            : ViewDataBinding.y(this.photoCountText, R.color.light);
                } else {
                    firstTabColor = 0;
                    drawable = null;
                }
            } else {
                selectFlag = false;
                firstTabColor = 0;
                drawable = null;
                secondTabColor = 0;
                notSelected = false;
                secondaryVisible = false;
            }
            if ((dirty & 0x308L) != 0L) {
                LiveData<Boolean> isLoading = null;
                if (vm != null) {
                    isLoading = vm.isLoading;
                }
                L(3, isLoading);
                loading = ViewDataBinding.I(isLoading != null ? isLoading.getValue() : null);
            } else {
                loading = false;
            }
            long secondaryFileBits = dirty & 0x310L;
            if (secondaryFileBits != 0L) {
                LiveData<?> items = null;
                if (vm != null) {
                    items = vm.secondaryFiles;
                }
                L(4, items);
                List<?> value;
                if (items != null) {
                    value = (List<?>) items.getValue();
                } else {
                    value = null;
                }
                // A null LiveData or a null list counts as size 0. For example, three entries give
                // hasItems true and the deselect label, while no entries give the select-all
                // label.
                boolean hasItems = (value != null ? value.size() : 0) > 0;
                if (secondaryFileBits != 0L) {
                    dirty |= hasItems ? 0x8000000L : 0x4000000L;
                }
                secondaryLabel = hasItems ? this.textView.getResources().getString(R.string.label_deselect_upper)
                        : this.textView.getResources().getString(R.string.label_selected_all_upper);
            } else {
                secondaryLabel = null;
            }
            // 0x380 is the primaryFiles slot plus a new model or the first pass, and it feeds only
            // textView3's text.
            long primaryFileBits = dirty & 0x380L;
            if (primaryFileBits != 0L) {
                LiveData<?> fav = null;
                if (vm != null) {
                    fav = vm.primaryFiles;
                }
                L(7, fav);
                List<?> value;
                if (fav != null) {
                    value = (List<?>) fav.getValue();
                } else {
                    value = null;
                }
                boolean hasItems = (value != null ? value.size() : 0) > 0;
                if (primaryFileBits != 0L) {
                    dirty |= hasItems ? 0x2000L : 0x1000L;
                }
                if (hasItems) {
                    primaryLabel = this.textView3.getResources().getString(R.string.label_deselect_upper);
                } else {
                    primaryLabel = this.textView3.getResources().getString(R.string.label_selected_all_upper);
                }
            } else {
                primaryLabel = null;
            }
        } else {
            primaryLabel = null;
            secondaryVisible = false;
            selectFlag = false;
            firstTabColor = 0;
            loading = false;
            secondaryLabel = null;
            drawable = null;
            secondTabColor = 0;
            notSelected = false;
        }
        boolean secondaryGroupsEmpty;
        // 0x800 is set only when selection mode is off and slot 0, slot 1, a new model or the
        // first pass is flagged, so secondaryGroups is read only for the mode whose views use it.
        if ((dirty & 0x800L) != 0L) {
            LiveData<?> otherGroups = null;
            if (vm != null) {
                otherGroups = vm.secondaryGroups;
            }
            L(0, otherGroups);
            List<?> value;
            if (otherGroups != null) {
                value = (List<?>) otherGroups.getValue();
            } else {
                value = null;
            }
            secondaryGroupsEmpty = (value != null ? value.size() : 0) == 0;
        } else {
            secondaryGroupsEmpty = false;
        }
        boolean secondaryOtherGroupsEmpty;
        if ((dirty & 0x2000000L) != 0L) {
            LiveData<?> groups = null;
            if (vm != null) {
                groups = vm.secondaryOtherGroups;
            }
            L(2, groups);
            List<?> value;
            if (groups != null) {
                value = (List<?>) groups.getValue();
            } else {
                value = null;
            }
            secondaryOtherGroupsEmpty = (value != null ? value.size() : 0) == 0;
        } else {
            secondaryOtherGroupsEmpty = false;
        }
        boolean primaryOtherGroupsEmpty;
        if ((dirty & 0x20000L) != 0L) {
            LiveData<?> pFav = null;
            if (vm != null) {
                pFav = vm.primaryOtherGroups;
            }
            L(5, pFav);
            List<?> value;
            if (pFav != null) {
                value = (List<?>) pFav.getValue();
            } else {
                value = null;
            }
            primaryOtherGroupsEmpty = (value != null ? value.size() : 0) == 0;
        } else {
            primaryOtherGroupsEmpty = false;
        }
        boolean primaryGroupsEmpty;
        if ((dirty & 0x200000L) != 0L) {
            LiveData<?> pGroup = null;
            if (vm != null) {
                pGroup = vm.primaryGroups;
            }
            L(6, pGroup);
            List<?> value;
            if (pGroup != null) {
                value = (List<?>) pGroup.getValue();
            } else {
                value = null;
            }
            primaryGroupsEmpty = (value != null ? value.size() : 0) == 0;
        } else {
            primaryGroupsEmpty = false;
        }
        // Each empty-text flag is forced to false unless its mask matched and the mode fits:
        // textTertiary can show only outside selection mode and textSecondary only inside it.
        long tertiaryBits = dirty & 0x303L;
        if (tertiaryBits == 0L || !notSelected) {
            secondaryGroupsEmpty = false;
        }
        long secondaryBits = dirty & 0x322L;
        if (secondaryBits == 0L || !selectFlag) {
            primaryOtherGroupsEmpty = false;
        }
        long primaryBits = dirty & 0x342L;
        boolean showPrimaryEmpty;
        if (primaryBits != 0L) {
            // Worked case: with selection mode on and an empty primaryGroups list this gives true,
            // so textPrimary is shown; the same empty list outside selection mode gives false.
            showPrimaryEmpty = selectFlag && primaryGroupsEmpty;
        } else {
            showPrimaryEmpty = false;
        }
        long quaternaryBits = dirty & 0x306L;
        boolean showQuaternaryEmpty;
        if (quaternaryBits != 0L) {
            // textQuaternary is shown only outside selection mode and only when
            // secondaryOtherGroups is empty.
            showQuaternaryEmpty = notSelected && secondaryOtherGroupsEmpty;
        } else {
            showQuaternaryEmpty = false;
        }
        if (primaryBits != 0L) {
            BindingAdapters.setVisible(this.textPrimary, showPrimaryEmpty);
        }
        if (secondaryBits != 0L) {
            BindingAdapters.setVisible(this.textSecondary, primaryOtherGroupsEmpty);
        }
        if (tertiaryBits != 0L) {
            BindingAdapters.setVisible(this.textTertiary, secondaryGroupsEmpty);
        }
        if (quaternaryBits != 0L) {
            BindingAdapters.setVisible(this.textQuaternary, showQuaternaryEmpty);
        }
        // All mode-dependent setters run together under 0x302. Turning the mode on therefore shows
        // both primary lists, hides both secondary lists, and swaps both tab colours and the
        // background in one pass.
        if ((dirty & 0x302L) != 0L) {
            BindingAdapters.setVisible(this.primaryList1, selectFlag);
            BindingAdapters.setVisible(this.primaryList2, selectFlag);
            BindingAdapters.setVisible(this.secondaryList1, secondaryVisible);
            BindingAdapters.setVisible(this.secondaryList2, secondaryVisible);
            this.categoryRecyclerView.setTextColor(firstTabColor);
            this.textView2.setTextColor(secondTabColor);
            this.emptyView.setBackground(drawable);
        }
        // 0x200 is set only in the constructor, so the listeners are attached once. categoryRecyclerView (the first tab)
        // gets callback 1, which enters selection mode, and textView2 gets callback 2, which
        // leaves it.
        if ((0x200L & dirty) != 0L) {
            this.categoryRecyclerView.setOnClickListener(this.rightClickCallback);
            this.textView2.setOnClickListener(this.leftClickCallback);
        }
        if ((dirty & 0x310L) != 0L) {
            // secondaryLabel is null unless 0x310 matched, and this setter runs only under that
            // same mask.
            TextViewBindingAdapter.setText(this.textView, secondaryLabel);
        }
        if ((dirty & 0x308L) != 0L) {
            // textView and textView3 are both made visible only while isLoading is true; their
            // text comes from the file-list checks above.
            BindingAdapters.setVisible(this.textView, loading);
            BindingAdapters.setVisible(this.textView3, loading);
        }
        if ((dirty & 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.textView3, primaryLabel);
        }
    }
}
