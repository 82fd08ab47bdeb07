/*
 * Binds a CameraViewModel to a camera control screen. It reads the model's LiveData values, works
 * out labels, icons, tint colors, visibility and enabled states from them, and pushes the results
 * onto views taken from the inflated layout. Every change goes through one bitmask, dirtyFlags:
 * setVariable and the onChange methods reached from E set bits under the object lock,
 * requestRebind asks for a pass, and executeBindings takes and clears the mask, then refreshes
 * only the view groups whose bits are set. Each LiveData it reads is registered under a fixed
 * numeric id, so its later changes come back to E with that id. Seven click listeners route taps
 * to _internalCallbackOnClick, which starts camera Completable tasks and hands their observers to
 * the model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.action.ActionIndexRunnable;
import app.action.ActionRunnable;
import app.action.ActionSlotRunnable;
import app.action.ConnectionRunnable;
import app.action.DeferredActionRunnable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.camera.task.CaptureMode;
import app.camera.task.UiTask;
import connection.ConnectionManager;
import androidx.core.content.ContextCompat;
import app.headlight.ZalveVioStopNavigator;
import app.callback.ClickListener;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import app.zalvevio.ActionZalveVioToWcGallery;
import app.zalvevio.RecordingStopRunnable;
import app.zalvevio.ZalveVioErrorConsumer2;
import app.zalvevio.ZalveVioErrorHandler;
import app.zalvevio.ZalveVioStateConsumer;
import app.zalvevio.ZalveVioThrowableConsumer;
import app.zalvevio.ZalveVioToastRunnable;
import app.rx2.TaggedCallback;
import io.reactivex.rxjava3.core.Completable;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.hisilicon.HisiliconAction;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import java.util.Objects;

public final class ZalveVioBinding6 extends ZalveVioCamBinding implements ClickListener.Listener {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexById;
    /**
     * Bits 0 to 8 mark a changed LiveData whose registration id equals the bit number, 0x200 marks
     * a new view model and 0x400 marks the first bind. Bits from 0x800 upward are set only on the
     * local copy inside executeBindings, where they record which way a condition went so later
     * sections can test it.
     */
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 2. executeBindings passes it to setVisibleOrInvisible with the model's
     * enabled value.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Taken from slot 3. Its visibility flag is true only while the connection state is neither
     * STATE_CONNECTED nor STATE_DISCONNECTED, for example STATE_SCANNING or a null state.
     */
    public final Group groupConnectState;
    /**
     * Taken from slot 4. Its visibility flag is true only for STATE_SCANNING.
     */
    public final Group groupScanning;
    /**
     * Each listener carries the case number that _internalCallbackOnClick switches on. On the
     * first bind they are attached as 1 to selectButton, 2 to backButton, 3 to captureButton, 4 to
     * galleryButton, 5 to photoModeButton, 6 to videoModeButton and 7 to connectButton.
     */
    public final ClickListener clickListener3;
    public final ClickListener clickListener7;
    public final ClickListener clickListener6;
    public final ClickListener clickListener1;
    public final ClickListener clickListener4;
    public final ClickListener clickListener2;
    public final ClickListener clickListener5;

    static {
        // Ids registered here get slots 17 to 33. Of these, only the player at slot 17 is passed
        // on to the superclass; the others are looked up but not kept by this class.
        SparseIntArray sparseArray = new SparseIntArray();
        viewIndexById = sparseArray;
        sparseArray.put(R.id.player, 17);
        sparseArray.put(R.id.img_wifi, 18);
        sparseArray.put(R.id.txt_connecting, 19);
        sparseArray.put(R.id.txt_connect_note, 20);
        sparseArray.put(R.id.txt_connect_note1, 21);
        sparseArray.put(R.id.cl_control, 22);
        sparseArray.put(R.id.guideline2, 23);
        sparseArray.put(R.id.view_video_mode, 24);
        sparseArray.put(R.id.img_video_mode, 25);
        sparseArray.put(R.id.txt_video_mode, 26);
        sparseArray.put(R.id.view_photo_mode, 27);
        sparseArray.put(R.id.img_photo_mode, 28);
        sparseArray.put(R.id.txt_photo_mode, 29);
        sparseArray.put(R.id.img_gallery, 30);
        sparseArray.put(R.id.txt_gallery, 31);
        sparseArray.put(R.id.img_event, 32);
        sparseArray.put(R.id.txt_event, 33);
    }

    private static Object[] views(View root) {
        // The 34 is the array size. Indices 0 to 33 cover both the constructor's casts (0 to 17)
        // and the slots listed in viewIndexById.
        return ViewDataBinding.D(root, 34, viewIndexById);
    }

    /**
     * Java requires the this(...) call to come first, so the view lookup runs inside its argument
     * and the array reaches the private constructor as a parameter.
     */
    public ZalveVioBinding6(DataBindingComponent component, View root) {
        this(component, root, views(root));
    }

    private ZalveVioBinding6(DataBindingComponent component, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters. Slot 0 is the
        // NestedScrollView root and slot 17 is the video view; a wrong index here fails with
        // ClassCastException at construction.
        super(component, root,
                (Button) bindings[5],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[10],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (NestedScrollView) bindings[0],
                (WCVideoView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[9],
                (TextView) bindings[8]);

        // Tags are cleared on every view cast above. The root alone is then tagged with this
        // binding under R.id.dataBinding.
        selectButton.setTag(null);
        connectButton.setTag(null);
        wifiBadge.setTag(null);
        videoModeButton.setTag(null);
        photoModeButton.setTag(null);
        galleryButton.setTag(null);
        captureButton.setTag(null);
        captureIcon.setTag(null);
        backButton.setTag(null);
        eventIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[2];
        rootLayout.setTag(null);
        groupConnectState = (Group) bindings[3];
        groupConnectState.setTag(null);
        groupScanning = (Group) bindings[4];
        groupScanning.setTag(null);
        photoLabel.setTag(null);
        captureLabel.setTag(null);
        titleText.setTag(null);
        statusLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The listeners are created here but attached only when executeBindings sees bit 0x400,
        // which is set just below.
        clickListener3 = new ClickListener(this, 3);
        clickListener7 = new ClickListener(this, 7);
        clickListener6 = new ClickListener(this, 6);
        clickListener1 = new ClickListener(this, 1);
        clickListener4 = new ClickListener(this, 4);
        clickListener2 = new ClickListener(this, 2);
        clickListener5 = new ClickListener(this, 5);
        // Only 0x400 is set, yet the first pass refreshes every view group. Each model-data mask
        // tested in executeBindings (0x6a3, 0x621, 0x683, 0x604, 0x608, 0x610, 0x640, 0x781,
        // 0x700, 0x681) contains both 0x400 and 0x200.
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment any bit is set until executeBindings swaps the mask to
            // zero.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean E(Object obj, int i, int i2) {
        LiveData<?> liveData;
        MutableLiveData<?> mutableLiveData;
        boolean dirty = false;
        switch (i) {
            case 0:
                // Id 0 is the model's camera LiveData. Its bit is set inline here, with the same
                // i2 == 0 rule the helper methods apply.
                liveData = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        dirty = true;
                    }
                }
                break;
            case 1:
                liveData = (LiveData<?>) obj;
                dirty = onChangeViewModelVideoMode(i2);
                break;
            case 2:
                mutableLiveData = (MutableLiveData<?>) obj;
                dirty = onChangeViewModelConnectionState(i2);
                break;
            case 3:
                mutableLiveData = (MutableLiveData<?>) obj;
                dirty = onChangeViewModelRecording(i2);
                break;
            case 4:
                liveData = (LiveData<?>) obj;
                dirty = onChangeViewModelPhotoMode(i2);
                break;
            case 5:
                liveData = (LiveData<?>) obj;
                dirty = onChangeViewModelTitle(i2);
                break;
            case 6:
                mutableLiveData = (MutableLiveData<?>) obj;
                dirty = onChangeViewModelLabel(i2);
                break;
            case 7:
                liveData = (LiveData<?>) obj;
                dirty = onChangeViewModelStatus(i2);
                break;
            case 8:
                liveData = (LiveData<?>) obj;
                dirty = onChangeViewModelSnapshot(i2);
                break;
        }
        return dirty;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (9 == variableId) {
            viewModel = (CameraViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Registration 6 is model.message, so bit 0x40 refreshes titleText's text. Like every onChange
     * method here, it ignores non-zero field ids and returns false for them.
     */
    public final boolean onChangeViewModelLabel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Registration 3 is model.enabled as read for wifiBadge and rootLayout, so bit 0x8 refreshes
     * those two views.
     */
    public final boolean onChangeViewModelRecording(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Registration 8 is model.readyState. Bit 0x100 refreshes the capture icon, label and tint,
     * along with the ready-based enabled states of galleryButton and captureButton.
     */
    public final boolean onChangeViewModelSnapshot(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Registration 1 is model.enabled as read for the event icon. Bit 0x2 is inside masks 0x6a3
     * and 0x683, so the camera and busy values are re-read before the icon's visibility is decided
     * again.
     */
    public final boolean onChangeViewModelVideoMode(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Registration 4 is model.statusText, so bit 0x10 refreshes statusLabel's text.
     */
    public final boolean onChangeViewModelPhotoMode(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Registration 2 is model.connectionState. Bit 0x4 refreshes the button enabled states, both
     * groups, selectButton and titleText visibility.
     */
    public final boolean onChangeViewModelConnectionState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Registration 5 is camera.connected, so bit 0x20 refreshes the event icon's drawable and
     * tint.
     */
    public final boolean onChangeViewModelTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Registration 7 is camera.busy. Bit 0x80 refreshes the capture icon and label, the event
     * icon's visibility and statusLabel's visibility.
     */
    public final boolean onChangeViewModelStatus(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        DeviceState connectedState = DeviceState.STATE_CONNECTED;
        switch (i) {
            case 1: {
                CameraViewModel model = viewModel;
                if (model != null) {
                    // Sets isActive before connecting, and reuses the name, id and password bytes
                    // already stored on the model.
                    model.isActive = true;
                    model.connect(model.deviceName, model.deviceId, false, model.passwordBytes);
                }
                break;
            }
            case 2: {
                CameraViewModel model = viewModel;
                if (model != null) {
                    model.publishConnectRequest();
                }
                break;
            }
            case 3: {
                CameraViewModel model = viewModel;
                if (model != null) {
                    CameraDevice camera = model.camera.getValue();
                    if (camera != null && model.connectionState.getValue() == connectedState) {
                        CaptureMode mode = CaptureMode.VIDEO;
                        // If the camera is already in VIDEO state, nothing is started and no
                        // connection is taken.
                        if (Objects.equals(camera.state.getValue(), mode)) {
                            break;
                        }
                        ConnectionManager.ConnectionState connection = model.eventSource.acquire();
                        if (connection == null) {
                            break;
                        }
                        // andThen starts recording only after the state change completes. An error
                        // in changeState skips startRecording and goes to the error handler.
                        Completable task = camera.changeState(mode).andThen(camera.startRecording())
                                .doFinally(new ConnectionRunnable(connection, 8));
                        HisiliconAction onComplete = new HisiliconAction(6, model, mode);
                        ZalveVioErrorHandler onError = new ZalveVioErrorHandler(model, 0);
                        // RxJava's CallbackCompletableObserver takes the error consumer first and
                        // the completion action second.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        task.subscribe(observer);
                        model.addDisposable(observer);
                    }
                }
                break;
            }
            case 4: {
                CameraViewModel model = viewModel;
                if (model != null) {
                    CameraDevice camera = model.camera.getValue();
                    if (camera != null && model.connectionState.getValue() == connectedState) {
                        CaptureMode mode = CaptureMode.PHOTO;
                        if (Objects.equals(camera.state.getValue(), mode)) {
                            break;
                        }
                        ConnectionManager.ConnectionState connection = model.eventSource.acquire();
                        if (connection == null) {
                            break;
                        }
                        Boolean busyValue = camera.busy.getValue();
                        // requireNonNull throws NullPointerException when the camera's busy
                        // LiveData holds null, before any task is built.
                        Objects.requireNonNull(busyValue);
                        boolean busy = busyValue;
                        // A running recording is stopped before switching to PHOTO; otherwise
                        // Completable.complete() lets the state change start at once. busy is also
                        // handed to the completion action.
                        Completable task = (busy ? camera.stopRecording() : Completable.complete())
                                .andThen(camera.changeState(mode))
                                .doFinally(new ConnectionRunnable(connection, 7));
                        RecordingStopRunnable onComplete = new RecordingStopRunnable(model, busy, 0);
                        ZalveVioThrowableConsumer onError = new ZalveVioThrowableConsumer(model, 0);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        task.subscribe(observer);
                        model.addDisposable(observer);
                    }
                }
                break;
            }
            case 5: {
                CameraViewModel model = viewModel;
                if (model != null) {
                    CameraDevice camera = model.camera.getValue();
                    if (camera != null && model.connectionState.getValue() == connectedState) {
                        ConnectionManager.ConnectionState connection = model.eventSource.acquire();
                        if (connection == null) {
                            break;
                        }
                        Boolean busyValue = camera.busy.getValue();
                        Objects.requireNonNull(busyValue);
                        boolean busy = busyValue;
                        // Stops recording when busy, or completes at once otherwise.
                        // ZalveVioStopNavigator receives busy either way.
                        Completable task = (busy ? camera.stopRecording() : Completable.complete())
                                .doFinally(new ConnectionRunnable(connection, 9));
                        ZalveVioStopNavigator onComplete = new ZalveVioStopNavigator(model, busy, 1);
                        ZalveVioErrorHandler onError = new ZalveVioErrorHandler(model, 1);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        task.subscribe(observer);
                        model.addDisposable(observer);
                        // This break skips the gallery fallback below. The fallback therefore runs
                        // only when the camera is missing or not connected, and a connected camera
                        // with no free connection does nothing.
                        break;
                    }
                    String deviceName = model.deviceName;
                    String deviceId = model.deviceId;
                    // Hands the model and an ActionZalveVioToWcGallery, built from the model's
                    // device type, name and id with true, to b0_2.a.
                    androidx.activity.b0_2.a(model,
                            new ActionZalveVioToWcGallery(model.deviceType, deviceName, deviceId, true));
                }
                break;
            }
            case 6: {
                CameraViewModel model = viewModel;
                if (model != null) {
                    CameraDevice camera = model.camera.getValue();
                    if (camera != null && model.connectionState.getValue() == connectedState) {
                        ConnectionManager.ConnectionState connection = model.eventSource.acquire();
                        if (connection == null) {
                            break;
                        }
                        // Starts event recording with no mode check and no busy check.
                        Completable task = camera.startEventRecording().doFinally(new ActionRunnable(connection, 6));
                        ZalveVioToastRunnable onComplete = new ZalveVioToastRunnable(model, 1);
                        ZalveVioErrorConsumer2 onError = new ZalveVioErrorConsumer2(model, 1);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        task.subscribe(observer);
                        model.addDisposable(observer);
                    }
                }
                break;
            }
            case 7: {
                CameraViewModel model = viewModel;
                if (model != null) {
                    CameraDevice camera = model.camera.getValue();
                    if (camera != null && model.connectionState.getValue() == connectedState) {
                        ConnectionManager.ConnectionState connection = model.eventSource.acquire();
                        if (connection == null) {
                            break;
                        }
                        // readyState picks the task. With ready true, busy true stops recording
                        // and busy false starts it; with ready false a photo is taken whatever
                        // busy holds. requireNonNull throws if readyState, or busy in the ready
                        // branch, holds null.
                        Boolean readyValue = model.readyState.getValue();
                        Objects.requireNonNull(readyValue);
                        Completable task;
                        Action onComplete;
                        Consumer onError;
                        if (readyValue) {
                            Boolean busyValue = camera.busy.getValue();
                            Objects.requireNonNull(busyValue);
                            if (busyValue) {
                                task = camera.stopRecording().doFinally(new ActionRunnable(connection, 5));
                                onComplete = new ZalveVioToastRunnable(model, 0);
                                onError = new ZalveVioErrorConsumer2(model, 0);
                            } else {
                                task = camera.startRecording().doFinally(new ActionSlotRunnable(connection, 4));
                                onComplete = new UiTask(model, 7);
                                onError = new TaggedCallback(model, 29);
                            }
                        } else {
                            task = camera.takePhoto().doFinally(new ActionIndexRunnable(connection, 9));
                            onComplete = new DeferredActionRunnable(model, 8);
                            onError = new ZalveVioStateConsumer(model, 0);
                        }
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        task.subscribe(observer);
                        model.addDisposable(observer);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CameraViewModel model = viewModel;
        boolean ready;
        boolean enabled;
        boolean notConnected;
        boolean connected;
        Boolean busyValue;
        DeviceState deviceState;
        boolean disconnected;
        boolean notEnabled;
        boolean scanning;
        boolean notReady;
        String statusText;
        LiveData<CameraDevice> cameraLiveData;
        CameraDevice camera;
        LiveData<Boolean> busyLiveData;
        String message;
        Drawable eventDrawable;
        int eventColor;
        boolean busy;
        // 0x7ff covers bits 0 to 10, the only bits that ever reach the field. When none is set,
        // every value keeps its default.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x6a3 reads the camera when its own LiveData, model.enabled (id 1),
            // camera.connected, camera.busy, a new model or the first bind is dirty.
            if ((dirtyFlags & 0x6a3L) != 0L) {
                if (model != null) {
                    cameraLiveData = model.camera;
                } else {
                    cameraLiveData = null;
                }
                updateLiveDataRegistration(0, cameraLiveData);
                if (cameraLiveData != null) {
                    camera = cameraLiveData.getValue();
                } else {
                    camera = null;
                }
                if ((dirtyFlags & 0x621L) != 0L) {
                    LiveData<Boolean> connectedLiveData;
                    if (camera != null) {
                        connectedLiveData = camera.connected;
                    } else {
                        connectedLiveData = null;
                    }
                    updateLiveDataRegistration(5, connectedLiveData);
                    // safeUnbox turns null into false, so a missing camera or empty value counts
                    // as not connected.
                    boolean cameraConnected = ViewDataBinding.safeUnbox(
                            connectedLiveData != null ? connectedLiveData.getValue() : null);
                    if (cameraConnected) {
                        dirtyFlags |= 0x4000L | 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000000L;
                    }
                    // A connected camera shows ic_event with a transparent tint; otherwise ic_rec
                    // is shown tinted red.
                    if (cameraConnected) {
                        eventColor = ViewDataBinding.getColorFromResource(eventIcon, R.color.transparent);
                    } else {
                        eventColor = ViewDataBinding.getColorFromResource(eventIcon, R.color.red);
                    }
                    Context context = eventIcon.getContext();
                    int drawableId = cameraConnected ? R.drawable.ic_event : R.drawable.ic_rec;
                    eventDrawable = ContextCompat.getDrawable(context, drawableId);
                } else {
                    eventDrawable = null;
                    eventColor = 0;
                }
                // busyFlags (0x683) is kept for the end of the method, where it also decides
                // whether eventIcon's visibility is written.
                long busyFlags = dirtyFlags & 0x683L;
                if (busyFlags != 0L) {
                    if (camera != null) {
                        busyLiveData = camera.busy;
                    } else {
                        busyLiveData = null;
                    }
                    updateLiveDataRegistration(7, busyLiveData);
                    if (busyLiveData != null) {
                        busyValue = busyLiveData.getValue();
                    } else {
                        busyValue = null;
                    }
                    busy = ViewDataBinding.safeUnbox(busyValue);
                    // Bit 0x10000 records busy == true. It later gates the read of model.enabled
                    // for the event icon.
                    if (busy) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                    if ((dirtyFlags & 0x1000L) != 0L) {
                        if (busy) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x400000L) != 0L) {
                        if (busy) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                } else {
                    busyLiveData = null;
                    busyValue = null;
                    busy = false;
                }
            } else {
                cameraLiveData = null;
                camera = null;
                eventDrawable = null;
                eventColor = 0;
                busyLiveData = null;
                busyValue = null;
                busy = false;
            }
            // Bit 0x100000 records a state other than CONNECTED, for the group check that follows
            // this block.
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<DeviceState> stateLiveData;
                if (model != null) {
                    stateLiveData = model.connectionState;
                } else {
                    stateLiveData = null;
                }
                updateLiveDataRegistration(2, stateLiveData);
                if (stateLiveData != null) {
                    deviceState = stateLiveData.getValue();
                } else {
                    deviceState = null;
                }
                // For example, STATE_SCANNING gives connected false, scanning true, disconnected
                // false and notConnected true; a null state gives only notConnected true.
                connected = deviceState == DeviceState.STATE_CONNECTED;
                scanning = deviceState == DeviceState.STATE_SCANNING;
                disconnected = deviceState == DeviceState.STATE_DISCONNECTED;
                notConnected = deviceState != DeviceState.STATE_CONNECTED;
                if (notConnected) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            } else {
                scanning = false;
                disconnected = false;
                deviceState = null;
                notConnected = false;
                connected = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<Boolean> enabledLiveData;
                if (model != null) {
                    enabledLiveData = model.enabled;
                } else {
                    enabledLiveData = null;
                }
                updateLiveDataRegistration(3, enabledLiveData);
                enabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
                notEnabled = ViewDataBinding.safeUnbox(!enabled);
            } else {
                enabled = false;
                notEnabled = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                LiveData<String> statusLiveData;
                if (model != null) {
                    statusLiveData = model.statusText;
                } else {
                    statusLiveData = null;
                }
                updateLiveDataRegistration(4, statusLiveData);
                if (statusLiveData != null) {
                    statusText = statusLiveData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData<String> messageLiveData;
                if (model != null) {
                    messageLiveData = model.message;
                } else {
                    messageLiveData = null;
                }
                updateLiveDataRegistration(6, messageLiveData);
                if (messageLiveData != null) {
                    message = messageLiveData.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // 0x781 reads readyState when it, the camera, camera.busy, a new model or the first
            // bind is dirty.
            if ((dirtyFlags & 0x781L) != 0L) {
                LiveData<Boolean> readyLiveData;
                if (model != null) {
                    readyLiveData = model.readyState;
                } else {
                    readyLiveData = null;
                }
                updateLiveDataRegistration(8, readyLiveData);
                ready = ViewDataBinding.safeUnbox(readyLiveData != null ? readyLiveData.getValue() : null);
                // ready true sets 0x1000, 0x400000 and 0x10000000. These make the next block build
                // the record or stop label, the icon and the highlight.
                if (ready) {
                    dirtyFlags |= 0x1000L | 0x400000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x200000L | 0x8000000L;
                }
                // 0x700 lies inside 0x781, so notReady is always computed when the enabled-state
                // writes at the end need it.
                if ((dirtyFlags & 0x700L) != 0L) {
                    notReady = ViewDataBinding.safeUnbox(!ready);
                } else {
                    notReady = false;
                }
            } else {
                ready = false;
                notReady = false;
            }
        } else {
            enabled = false;
            ready = false;
            message = null;
            statusText = null;
            notReady = false;
            notEnabled = false;
            connected = false;
            scanning = false;
            disconnected = false;
            eventDrawable = null;
            eventColor = 0;
            deviceState = null;
            notConnected = false;
            busyLiveData = null;
            busyValue = null;
            busy = false;
            camera = null;
            cameraLiveData = null;
        }
        boolean notDisconnected;
        // True only when the state section ran and found a state other than CONNECTED and other
        // than DISCONNECTED.
        if ((dirtyFlags & 0x100000L) != 0L && deviceState != DeviceState.STATE_DISCONNECTED) {
            notDisconnected = true;
        } else {
            notDisconnected = false;
        }
        boolean highlightCapture;
        Drawable captureDrawable;
        String captureText;
        // Runs only when ready was found true in this pass. Camera and busy are read again under
        // ids 0 and 7; if there is no busy LiveData, the value read earlier is reused.
        if ((dirtyFlags & 0x10401000L) != 0L) {
            if (model != null) {
                cameraLiveData = model.camera;
            }
            updateLiveDataRegistration(0, cameraLiveData);
            if (cameraLiveData != null) {
                camera = cameraLiveData.getValue();
            }
            if (camera != null) {
                busyLiveData = camera.busy;
            }
            updateLiveDataRegistration(7, busyLiveData);
            busy = ViewDataBinding.safeUnbox(busyLiveData != null ? busyLiveData.getValue() : busyValue);
            if ((dirtyFlags & 0x683L) != 0L) {
                if (busy) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= busy ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= busy ? 0x4000000L : 0x2000000L;
            }
            // For example, busy true gives label_stop_upper and ic_stop_rec, while busy false
            // gives label_record_upper and ic_rec.
            if ((dirtyFlags & 0x1000L) != 0L) {
                captureText = captureLabel.getResources()
                        .getString(busy ? R.string.label_stop_upper : R.string.label_record_upper);
            } else {
                captureText = null;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                if (busy) {
                    captureDrawable = ContextCompat.getDrawable(captureIcon.getContext(), R.drawable.ic_stop_rec);
                } else {
                    captureDrawable = ContextCompat.getDrawable(captureIcon.getContext(), R.drawable.ic_rec);
                }
            } else {
                captureDrawable = null;
            }
            // The capture highlight is on only while ready and not busy.
            if ((dirtyFlags & 0x10000000L) != 0L) {
                highlightCapture = !busy;
            } else {
                highlightCapture = false;
            }
        } else {
            highlightCapture = false;
            captureText = null;
            captureDrawable = null;
        }
        int captureColor;
        // Not ready overrides the block above with the snapshot label, ic_snapshot and no
        // highlight. The tint follows: ready with busy false gives a red record icon, ready with
        // busy true a black stop icon, and not ready a black snapshot icon.
        if ((dirtyFlags & 0x781L) != 0L) {
            if (!ready) {
                captureText = captureLabel.getResources().getString(R.string.label_snapshot_upper);
            }
            if (!ready) {
                captureDrawable = ContextCompat.getDrawable(captureIcon.getContext(), R.drawable.ic_snapshot);
            }
            if (!ready) {
                highlightCapture = false;
            }
            dirtyFlags |= highlightCapture ? 0x40000L : 0x20000L;
            if (highlightCapture) {
                captureColor = ViewDataBinding.getColorFromResource(captureIcon, R.color.red);
            } else {
                captureColor = ViewDataBinding.getColorFromResource(captureIcon, R.color.black);
            }
        } else {
            captureColor = 0;
            captureText = null;
            captureDrawable = null;
        }
        long stateFlags = dirtyFlags & 0x604L;
        boolean showGroup;
        if (stateFlags != 0L) {
            // The group needs both flags: a state that is not connected, and not disconnected
            // either.
            showGroup = notConnected ? notDisconnected : false;
        } else {
            showGroup = false;
        }
        boolean showEvent;
        // The event icon reads model.enabled under id 1 only after busy was recorded true. The
        // check after this block forces false whenever busy is false or the busy section did not
        // run.
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData<Boolean> eventLiveData;
            if (model != null) {
                eventLiveData = model.enabled;
            } else {
                eventLiveData = null;
            }
            updateLiveDataRegistration(1, eventLiveData);
            showEvent = ViewDataBinding.safeUnbox(eventLiveData != null ? eventLiveData.getValue() : null);
        } else {
            showEvent = false;
        }
        long busyFlags = dirtyFlags & 0x683L;
        if (busyFlags == 0L || !busy) {
            showEvent = false;
        }
        // Listeners are attached only on the first bind. In this class, only the constructor sets
        // 0x400.
        if ((dirtyFlags & 0x400L) != 0L) {
            selectButton.setOnClickListener(clickListener1);
            connectButton.setOnClickListener(clickListener7);
            videoModeButton.setOnClickListener(clickListener6);
            photoModeButton.setOnClickListener(clickListener5);
            galleryButton.setOnClickListener(clickListener4);
            captureButton.setOnClickListener(clickListener3);
            backButton.setOnClickListener(clickListener2);
        }
        // selectButton shows only when disconnected; the three buttons are enabled and titleText
        // is shown only when connected.
        if (stateFlags != 0L) {
            BindingAdapters.setVisibleOrInvisible(selectButton, disconnected);
            BindingAdapters.setEnabled(connectButton, connected);
            BindingAdapters.setEnabled(galleryButton, connected);
            BindingAdapters.setEnabled(captureButton, connected);
            BindingAdapters.setVisible(groupConnectState, showGroup);
            BindingAdapters.setVisible(groupScanning, scanning);
            BindingAdapters.setVisible(titleText, connected);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            BindingAdapters.setVisible(wifiBadge, notEnabled);
            BindingAdapters.setVisibleOrInvisible(rootLayout, enabled);
        }
        // These calls come after the connection-state ones. When both groups are dirty in one
        // pass, as on the first bind or with a new model, ready decides galleryButton and
        // captureButton; a later change to the connection state alone sets them from connected
        // again.
        if ((dirtyFlags & 0x700L) != 0L) {
            BindingAdapters.setEnabled(galleryButton, notReady);
            BindingAdapters.setEnabled(captureButton, ready);
        }
        if ((dirtyFlags & 0x781L) != 0L) {
            // The tint is applied before the drawable is set, using the color picked from the
            // highlight.
            captureIcon.setColorFilter(captureColor);
            BindingAdapters.setImage(captureIcon, captureDrawable, null);
            TextViewBindingAdapter.setText(captureLabel, captureText);
        }
        if ((dirtyFlags & 0x621L) != 0L) {
            // The event icon's tint and drawable both come from camera.connected.
            eventIcon.setColorFilter(eventColor);
            BindingAdapters.setImage(eventIcon, eventDrawable, null);
        }
        // Written only when the busy section ran, so the default false never hides the icon on
        // passes that did not read busy.
        if (busyFlags != 0L) {
            BindingAdapters.setVisible(eventIcon, showEvent);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(titleText, message);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(statusLabel, statusText);
        }
        // 0x681 lies inside 0x683, so busy has always been read when statusLabel's visibility is
        // written here.
        if ((dirtyFlags & 0x681L) != 0L) {
            BindingAdapters.setVisible(statusLabel, busy);
        }
    }
}
