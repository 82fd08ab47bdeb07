// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served by any
// registry here). Keeps the member names the app's binding classes call: B inflateInternal,
// D mapBindings, A SDK_INT, I/H safeUnbox, y getColorFromResource, z getFromList, A hasPendingBindings,
// w executeBindings, K setVariable, E onFieldChange, G requestRebind, s notifyPropertyChanged,
// L updateLiveDataRegistration, J setLifecycleOwner, field r = root. Bindings written with the
// long names override those instead; each pair forwards to the other, so a binding overrides
// one name of each pair.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public abstract class ViewDataBinding {


    /** SDK_INT: the platform version the bindings check before calling newer view methods. */
    public static final int A = Build.VERSION.SDK_INT;

    /** The root view of the inflated layout. */
    public final View r;

    protected final DataBindingComponent mBindingComponent;

    private final LiveDataListener[] mLocalFieldObservers;

    private LifecycleOwner mLifecycleOwner;

    private LifecycleEventObserver mOnStartListener;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    /**
     * Unlike the library, which first waits until the root view is attached to a window before
     * running the bindings, this runnable runs them at once.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.r = root;
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    // ---- inflation and view lookup -------------------------------------------------------------

    /** inflateInternal */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T B(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return B(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /**
     * mapBindings: slot 0 is the root (tagged "layout/..."), a view tagged "binding_N" goes to slot N,
     * and a view whose id is a key of viewsWithIds goes to the slot stored for it.
     */
    public static Object[] D(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return D(root, numBindings, viewsWithIds);
    }

    /**
     * The library's version also takes a table of included layouts and binds an included layout's
     * root as its own nested binding; this stub has no such table, so a non-root view tagged
     * "layout..." is matched only by its id.
     */
    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view bound by an outer binding already belongs to it: do not descend into nested
        // layouts' roots other than our own.
        Object tag = view.getTag();
        boolean isBound = false;
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith("layout")) {
                int underscore = tagString.lastIndexOf('_');
                int index = underscore > 0 ? parseIndex(tagString, underscore + 1) : -1;
                if (index < 0) {
                    index = 0;
                }
                if (index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            } else if (tagString.startsWith("binding_")) {
                int index = parseIndex(tagString, "binding_".length());
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        int value = 0;
        if (start >= text.length()) {
            return -1;
        }
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    public View getRoot() {
        return r;
    }

    // ---- binding lifecycle ---------------------------------------------------------------------

    /** hasPendingBindings; a binding overrides this or {@link #hasPendingBindings()}. */
    public boolean A() {
        // In the library hasPendingBindings, executeBindings, setVariable and onFieldChange are
        // abstract, so every binding must implement them; here a binding that overrides neither
        // name of a pair still compiles, and a call then forwards back and forth until the stack
        // overflows.
        return hasPendingBindings();
    }

    public boolean hasPendingBindings() {
        return A();
    }

    /** executeBindings; a binding overrides this or {@link #executeBindings()}. */
    public void w() {
        executeBindings();
    }

    public void executeBindings() {
        w();
    }

    /** setVariable; a binding overrides this or {@link #setVariable(int, Object)}. */
    public boolean K(int variableId, Object value) {
        return setVariable(variableId, value);
    }

    public boolean setVariable(int variableId, Object value) {
        return K(variableId, value);
    }

    /** onFieldChange; a binding overrides this or {@link #onFieldChange(Object, int, int)}. */
    public boolean E(Object object, int localFieldId, int fieldId) {
        return onFieldChange(object, localFieldId, fieldId);
    }

    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return E(object, localFieldId, fieldId);
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // A binding asked for another pass while executing: run it once this one ends.
            G();
            return;
        }
        if (!A()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            w();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** requestRebind: schedules executePendingBindings on the main thread. */
    public void G() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Not started yet: the ON_START listener runs the bindings.
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // the main looper of now (a handler kept from class loading may belong to an earlier run's looper)
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    public void requestRebind() {
        G();
    }

    /**
     * notifyPropertyChanged. The bindings are not observed through the Observable interface by
     * anything in the app, so there are no property callbacks to tell.
     */
    public void s(int fieldId) {
    }

    public void notifyPropertyChanged(int fieldId) {
        s(fieldId);
    }

    // ---- LiveData observation ------------------------------------------------------------------

    /** updateLiveDataRegistration: observes liveData in slot localFieldId; true if the slot changed. */
    public boolean L(int localFieldId, LiveData<?> liveData) {
        // The library ignores changes that LiveData delivers while a registration is being made;
        // here, observing with an owner that has already started can deliver the current value at
        // once through onChanged, which reaches E and can schedule a rebind.
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (liveData == null) {
            if (listener == null) {
                return false;
            }
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        if (listener != null) {
            if (listener.target == liveData) {
                return false;
            }
            listener.unregister();
        }
        listener = new LiveDataListener(localFieldId, liveData);
        mLocalFieldObservers[localFieldId] = listener;
        listener.register(mLifecycleOwner);
        return true;
    }

    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return L(localFieldId, liveData);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (E(object, localFieldId, fieldId)) {
            G();
        }
    }

    /** setLifecycleOwner: LiveData is observed with this owner, and bindings wait until it starts. */
    public void J(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.unregister();
                listener.register(lifecycleOwner);
            }
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        J(lifecycleOwner);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        private LiveData<Object> observed;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void register(LifecycleOwner owner) {
            // As in the real runtime, LiveData is only observed once a lifecycle owner is set.
            if (owner != null) {
                observed = (LiveData<Object>) target;
                observed.observe(owner, this);
            }
        }

        void unregister() {
            if (observed != null) {
                observed.removeObserver(this);
                observed = null;
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    // ---- helpers used by executeBindings -------------------------------------------------------

    /** safeUnbox(Boolean) */
    public static boolean I(Boolean value) {
        return value != null && value;
    }

    /** safeUnbox(Integer) */
    public static int H(Integer value) {
        return value == null ? 0 : value;
    }

    public static boolean safeUnbox(Boolean value) {
        return I(value);
    }

    public static int safeUnbox(Integer value) {
        return H(value);
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    public static float safeUnbox(Float value) {
        return value == null ? 0f : value;
    }

    public static double safeUnbox(Double value) {
        return value == null ? 0d : value;
    }

    /** getColorFromResource */
    public static int y(View view, int colorResId) {
        return view.getContext().getColor(colorResId);
    }

    public static int getColorFromResource(View view, int colorResId) {
        return y(view, colorResId);
    }

    /** getFromList (index first, as the callers pass it) */
    public static <T> T z(int index, List<T> list) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /** getFromArray (index first, as the callers pass it) */
    public static <T> T z(int index, T[] array) {
        if (array == null || index < 0 || index >= array.length) {
            return null;
        }
        return array[index];
    }
}
