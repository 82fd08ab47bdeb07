/*
 * Binds a head-light full-screen layout to a HeadLightViewModel and turns its button clicks into
 * camera requests. Each LiveData the layout reads has a local field id; a change to one sets a bit
 * in dirtyFlags through E and its onChange handlers. executeBindings takes and clears those bits,
 * reads only the values the set bits affect, and writes only the views those values drive. Six
 * ClickListener objects share one callback, _internalCallbackOnClick, which picks the request by
 * id. The view model must be set through setVariable first; until then, bindings fall back to
 * defaults and clicks do nothing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.action.ActionIndexRunnable;
import app.action.ActionRunnable;
import app.action.ActionSlotRunnable;
import app.action.ConnectionRunnable;
import app.action.MultiFormatRunnable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.camera.task.CaptureMode;
import app.camera.task.DispatchRunnable;
import app.camera.task.DispatchTask;
import app.camera.task.MainThreadRunnable;
import connection.ConnectionManager;
import app.headlight.ActionHeadLightFullScreenToWcGallery;
import app.headlight.HeadLightElapsedTimeConsumer;
import app.headlight.HeadLightErrorLogger;
import app.headlight.HeadLightFailureConsumer;
import app.headlight.HeadLightFullScreenNavigator;
import app.headlight.HeadLightStatusConsumer;
import app.headlight.HeadLightThrowableConsumer;
import app.headlight.PhotoModeSwitcher;
import app.headlight.RecordingStopNavigator;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import androidx.core.content.ContextCompat;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.hisilicon.HisiliconAction;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import java.util.Objects;

public final class PlayerControlsBinding extends FragmentHeadLightFullScreenBinding 
  implements ClickListener.Listener
{

  /**
   * Group shown while the state is neither connected nor disconnected; taken from bindings index
   * 1.
   */
  public final Group connectingGroup;

  public final AppCompatImageView modeButton;

  public final AppCompatImageView streamButton;

  /**
   * Group shown only while connectionState is STATE_SCANNING; bindings index 2.
   */
  public final Group scanningGroup;

  /**
   * Each callback's number is the sourceId that _internalCallbackOnClick switches on: 1 confirm, 2
   * bottom icon, 3 top icon, 4 root layout, 5 mode button, 6 stream button.
   */
  public final ClickListener callback4;

  public final ClickListener callback5;

  public final ClickListener callback1;

  public final ClickListener callback6;

  public final ClickListener callback2;

  public final ClickListener callback3;

  /**
   * Bits 0x1 through 0x100 match local fields 0 to 8, 0x200 means the view model was replaced, and
   * 0x400 forces a full first pass. Higher bits are only added to a local copy inside
   * executeBindings. Writes happen under the binding's own lock.
   */
  public long dirtyFlags;

  /**
   * Maps layout view ids that carry no binding expression to their slots, 13 to 19, in the
   * 20-entry bindings array.
   */
  public static final SparseIntArray viewsWithIds;

  static  {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.player, 13);
    viewsWithIds.put(R.id.img_wifi, 14);
    viewsWithIds.put(R.id.txt_connecting, 15);
    viewsWithIds.put(R.id.txt_connect_note, 16);
    viewsWithIds.put(R.id.txt_connect_note1, 17);
    viewsWithIds.put(R.id.view_navigation, 18);
    viewsWithIds.put(R.id.img_back, 19);
  }

  /**
   * The array built from the root view, sized 20, is passed on so the private constructor can cast
   * each slot to its view type.
   */
  public PlayerControlsBinding(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, ViewDataBinding.D(view, 20, PlayerControlsBinding.viewsWithIds));
  }

  /**
   * Slots 0 to 12 hold views with expressions and 13 to 19 hold those listed in viewsWithIds.
   * Slots 14 to 18 are not kept in any field here.
   */
  private PlayerControlsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    super(bindingComponent, view, (Button)bindings[3], (ConstraintLayout)bindings[9], (AppCompatImageView)bindings[10], (AppCompatImageView)bindings[19], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[4], (WCVideoView)bindings[13], (TextView)bindings[6], (TextView)bindings[5]);
    // Tags on the bound views are cleared once each view is taken from the array, and the root
    // view keeps a reference to this binding under R.id.dataBinding.
    this.dirtyFlags = -1L;
    this.confirmButton.setTag((Object)null);
    this.rootLayout.setTag((Object)null);
    this.lightIconLeft.setTag((Object)null);
    this.lightIconTop.setTag((Object)null);
    this.lightIconBottom.setTag((Object)null);
    this.lightIconCenter.setTag((Object)null);
    ((ConstraintLayout)bindings[0]).setTag((Object)null);
    this.connectingGroup = (Group)bindings[1];
    this.connectingGroup.setTag((Object)null);
    this.modeButton = (AppCompatImageView)bindings[11];
    this.modeButton.setTag((Object)null);
    this.streamButton = (AppCompatImageView)bindings[12];
    this.streamButton.setTag((Object)null);
    this.scanningGroup = (Group)bindings[2];
    this.scanningGroup.setTag((Object)null);
    this.titleText.setTag((Object)null);
    this.statusText.setTag((Object)null);
    view.setTag(R.id.dataBinding, (Object)this);
    this.callback4 = new ClickListener(this, 4);
    this.callback5 = new ClickListener(this, 5);
    this.callback1 = new ClickListener(this, 1);
    this.callback6 = new ClickListener(this, 6);
    this.callback2 = new ClickListener(this, 2);
    this.callback3 = new ClickListener(this, 3);
    // Replaces the initial all-ones value with 0x400 alone, so the first executeBindings sets the
    // click listeners and evaluates every expression masked with 0x600.
    synchronized (this) {
      this.dirtyFlags = 1024L;
    }
    this.requestRebind();
  }

  /**
   * Any bit left in dirtyFlags, from a LiveData change, a setVariable call or the first pass,
   * means executeBindings has work to do.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Routes a change of local field 1 to 8 to its onChange handler; field 0, the camera's
   * streamEnabled, is handled inline. Each path marks a bit and returns true only when fieldId is
   * 0; any other fieldId, or an unknown local field, changes nothing and returns false.
   */
  @Override
  public final boolean E(final Object object, final int localFieldId, final int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 8:
        return this.onChangeViewModelState(fieldId);
      case 7:
        return this.onChangeViewModelVideoMode(fieldId);
      case 6:
        return this.onChangeViewModelFlash(fieldId);
      case 5:
        return this.onChangeViewModelStatusText(fieldId);
      case 4:
        return this.onChangeViewModelAudio(fieldId);
      case 3:
        return this.onChangeViewModelMuted(fieldId);
      case 2:
        return this.onChangeViewModelCamera(fieldId);
      case 1:
        return this.onChangeViewModelLabel(fieldId);
      case 0:
    }
    // Local field 0 is the current camera's stream-enabled flag.
    boolean changed = false;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Only variable id 9, the HeadLightViewModel, is accepted; any other id returns false with no
   * state changed. The value is cast without a check, so a non-HeadLightViewModel object throws
   * ClassCastException. Setting it marks 0x200, which is part of every read mask, so the next pass
   * re-reads every LiveData from the new model.
   */
  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    if (9 != variableId) {
      return false;
    }
    this.headLightViewModel = (HeadLightViewModel)value;
    synchronized (this) {
      this.dirtyFlags |= 0x200L;
    }
    this.notifyPropertyChanged(9);
    this.requestRebind();
    return true;
  }

  /**
   * The low 11 bits decide which LiveData to read. Derived bits are then added to the local copy
   * to choose drawables and colours, and each view write is gated by a mask. For example, if only
   * connectionState changed (0x100), only the 0x700 section runs, and only the visibility and
   * enabled writes under connectionFlags happen.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags together under the lock means a change that arrives during
    // this pass sets fresh bits and is bound on the next pass rather than lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final HeadLightViewModel headLightViewModel = this.headLightViewModel;
    long idleFlag;
    int notConnected;
    Boolean busyValue;
    boolean scanning;
    Drawable eventDrawable;
    boolean disconnected;
    DeviceState connectionState;
    int eventColor;
    boolean connected;
    LiveData<CameraDevice> currentCameraLive;
    String label;
    CameraDevice currentCamera;
    LiveData<Boolean> busyLive;
    String errorMessage;
    boolean streamEnabled;
    boolean busy;
    boolean videoMode;
    // 0x7ff covers every source bit; with none set, all locals take their defaults and no view
    // write below is reached.
    if ((0x7ffL & dirtyFlags) != 0L) {
      // 0x602 is the cameraName field plus the two full-refresh bits; label feeds statusText.
      if ((dirtyFlags & 0x602L) != 0L) {
        LiveData<String> statusLabelLive;
        if (headLightViewModel != null) {
          statusLabelLive = headLightViewModel.cameraName;
        }
        else {
          statusLabelLive = null;
        }
        // Registering the current LiveData under its local id replaces any earlier one, so a
        // change of view model or camera moves the observer to the new source.
        this.updateLiveDataRegistration(1, statusLabelLive);
        if (statusLabelLive != null) {
          label = statusLabelLive.getValue();
        }
        else {
          label = null;
        }
      }
      else {
        label = null;
      }
      // 0x65d holds every source that depends on the current camera (stream, camera, connected,
      // connecting, busy) plus 0x600; the camera is read once here for the nested reads.
      if ((dirtyFlags & 0x65dL) != 0L) {
        if (headLightViewModel != null) {
          currentCameraLive = headLightViewModel.currentCamera;
        }
        else {
          currentCameraLive = null;
        }
        this.updateLiveDataRegistration(2, currentCameraLive);
        if (currentCameraLive != null) {
          currentCamera = currentCameraLive.getValue();
        }
        else {
          currentCamera = null;
        }
        // The stream flag lives on the camera object, so a camera change (0x4) also re-registers
        // it; a null LiveData or value unboxes to false.
        if ((dirtyFlags & 0x605L) != 0L) {
          LiveData<Boolean> streamEnabledLive;
          if (currentCamera != null) {
            streamEnabledLive = currentCamera.streamEnabled;
          }
          else {
            streamEnabledLive = null;
          }
          this.updateLiveDataRegistration(0, streamEnabledLive);
          streamEnabled = ViewDataBinding.safeUnbox(streamEnabledLive != null ? streamEnabledLive.getValue() : null);
        }
        else {
          streamEnabled = false;
        }
        // 0x60c reacts to the camera or its connected field. A true value gives a transparent tint
        // and ic_event on the center icon; false gives a red tint and ic_rec.
        final long eventFlags = dirtyFlags & 0x60cL;
        if (eventFlags != 0L) {
          LiveData<Boolean> eventRecordingLive;
          if (currentCamera != null) {
            eventRecordingLive = currentCamera.connected;
          }
          else {
            eventRecordingLive = null;
          }
          this.updateLiveDataRegistration(3, eventRecordingLive);
          final boolean eventRecording = ViewDataBinding.safeUnbox(eventRecordingLive != null ? eventRecordingLive.getValue() : null);
          if (eventFlags != 0L) {
            long flags;
            long extraFlags;
            if (eventRecording) {
              flags = dirtyFlags | 0x10000L;
              extraFlags = 1048576L;
            }
            else {
              flags = dirtyFlags | 0x8000L;
              extraFlags = 524288L;
            }
            dirtyFlags = flags | extraFlags;
          }
          final AppCompatImageView view = this.lightIconCenter;
          if (eventRecording) {
            eventColor = ViewDataBinding.getColorFromResource(view, R.color.transparent);
          }
          else {
            eventColor = ViewDataBinding.getColorFromResource(view, R.color.red);
          }
          if (eventRecording) {
            eventDrawable = ContextCompat.getDrawable(this.lightIconCenter.getContext(), R.drawable.ic_event);
          }
          else {
            eventDrawable = ContextCompat.getDrawable(this.lightIconCenter.getContext(), R.drawable.ic_rec);
          }
        }
        else {
          eventDrawable = null;
          eventColor = 0;
        }
        // 0x654 covers camera, connecting and busy. Busy true adds 0x40000, which later allows the
        // connecting LiveData to be read; false adds 0x20000.
        final long busyFlags = dirtyFlags & 0x654L;
        if (busyFlags != 0L) {
          if (currentCamera != null) {
            busyLive = currentCamera.busy;
          }
          else {
            busyLive = null;
          }
          this.updateLiveDataRegistration(6, busyLive);
          if (busyLive != null) {
            busyValue = busyLive.getValue();
          }
          else {
            busyValue = null;
          }
          busy = ViewDataBinding.safeUnbox(busyValue);
          if (busyFlags != 0L) {
            if (busy) {
              dirtyFlags |= 0x40000L;
            }
            else {
              dirtyFlags |= 0x20000L;
            }
          }
          if ((dirtyFlags & 0x4000L) != 0L) {
            if (busy) {
              dirtyFlags |= 0x1000000L;
              idleFlag = 8388608L;
            }
            else {
              idleFlag = 8388608L;
              dirtyFlags |= 0x800000L;
            }
          }
          else {
            idleFlag = 8388608L;
          }
        }
        else {
          // Defaults used when busy was not read; idleFlag keeps one value on every path.
          idleFlag = 8388608L;
          busyLive = null;
          busyValue = null;
          busy = false;
        }
      }
      else {
        idleFlag = 8388608L;
        currentCameraLive = null;
        streamEnabled = false;
        eventDrawable = null;
        eventColor = 0;
        currentCamera = null;
        busyLive = null;
        busyValue = null;
        busy = false;
      }
      // 0x620 is the errorMessage field, written into titleText.
      if ((dirtyFlags & 0x620L) != 0L) {
        LiveData<String> errorMessageLive;
        if (headLightViewModel != null) {
          errorMessageLive = headLightViewModel.errorMessage;
        }
        else {
          errorMessageLive = null;
        }
        this.updateLiveDataRegistration(5, errorMessageLive);
        if (errorMessageLive != null) {
          errorMessage = errorMessageLive.getValue();
        }
        else {
          errorMessage = null;
        }
      }
      else {
        errorMessage = null;
      }
      // 0x6c4 covers camera, busy and the isConnected field, here read as videoMode. True adds
      // 0x1000 and 0x4000, false adds 0x800 and 0x2000; only the first pair drives the record and
      // stop drawables below.
      final long videoModeFlags = dirtyFlags & 0x6c4L;
      if (videoModeFlags != 0L) {
        LiveData<Boolean> videoModeLive;
        if (headLightViewModel != null) {
          videoModeLive = headLightViewModel.isConnected;
        }
        else {
          videoModeLive = null;
        }
        this.updateLiveDataRegistration(7, videoModeLive);
        videoMode = ViewDataBinding.safeUnbox(videoModeLive != null ? videoModeLive.getValue() : null);
        if (videoModeFlags != 0L) {
          if (videoMode) {
            dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
          }
          else {
            dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
          }
        }
      }
      else {
        videoMode = false;
      }
      // 0x700 is connectionState or a full refresh. A null state counts as not connected and as
      // neither disconnected nor scanning.
      final long stateFlags = dirtyFlags & 0x700L;
      if (stateFlags != 0L) {
        LiveData<DeviceState> connectionStateLive;
        if (headLightViewModel != null) {
          connectionStateLive = headLightViewModel.connectionState;
        }
        else {
          connectionStateLive = null;
        }
        this.updateLiveDataRegistration(8, connectionStateLive);
        if (connectionStateLive != null) {
          connectionState = connectionStateLive.getValue();
        }
        else {
          connectionState = null;
        }
        disconnected = connectionState == DeviceState.STATE_DISCONNECTED;
        scanning = connectionState == DeviceState.STATE_SCANNING;
        final DeviceState state = DeviceState.STATE_CONNECTED;
        connected = connectionState == state;
        // notConnected adds 0x4000000, which the connecting test below requires; connected adds
        // 0x2000000.
        if (connectionState != state) {
          notConnected = 1;
        }
        else {
          notConnected = 0;
        }
        if (stateFlags != 0L) {
          if (notConnected != 0) {
            dirtyFlags |= 0x4000000L;
          }
          else {
            dirtyFlags |= 0x2000000L;
          }
        }
      }
      else {
        notConnected = 0;
        connectionState = null;
        disconnected = false;
        connected = false;
        scanning = false;
      }
    }
    else {
      idleFlag = 8388608L;
      notConnected = 0;
      videoMode = false;
      scanning = false;
      label = null;
      disconnected = false;
      streamEnabled = false;
      eventDrawable = null;
      connected = false;
      errorMessage = null;
      eventColor = 0;
      currentCamera = null;
      connectionState = null;
      currentCameraLive = null;
      busyValue = null;
      busy = false;
      busyLive = null;
    }
    boolean recordReady;
    Drawable captureDrawable;
    // Runs only when videoMode was true in this pass. The camera and busy are read again because
    // the camera section above may have been skipped, for example when only isConnected (0x80)
    // changed.
    if ((dirtyFlags & 0x5000L) != 0L) {
      if (headLightViewModel != null) {
        currentCameraLive = headLightViewModel.currentCamera;
      }
      this.updateLiveDataRegistration(2, currentCameraLive);
      if (currentCameraLive != null) {
        currentCamera = currentCameraLive.getValue();
      }
      if (currentCamera != null) {
        busyLive = currentCamera.busy;
      }
      this.updateLiveDataRegistration(6, busyLive);
      // If the camera gives no busy LiveData, the value read earlier is used; both null unboxes to
      // false.
      busy = ViewDataBinding.safeUnbox(busyLive != null ? busyLive.getValue() : busyValue);
      if ((dirtyFlags & 0x654L) != 0L) {
        if (busy) {
          dirtyFlags |= 0x40000L;
        }
        else {
          dirtyFlags |= 0x20000L;
        }
      }
      if ((dirtyFlags & 0x4000L) != 0L) {
        dirtyFlags |= busy ? 16777216L : idleFlag;
      }
      // recordReady means video mode with an idle camera; it selects the red tint below.
      if ((dirtyFlags & 0x1000L) != 0L) {
        recordReady = !busy;
      }
      else {
        recordReady = false;
      }
      // In video mode a busy camera shows ic_stop_video_horizontal and an idle one ic_rec.
      if ((dirtyFlags & 0x4000L) != 0L) {
        if (busy) {
          captureDrawable = ContextCompat.getDrawable(this.lightIconLeft.getContext(), R.drawable.ic_stop_video_horizontal);
        }
        else {
          captureDrawable = ContextCompat.getDrawable(this.lightIconLeft.getContext(), R.drawable.ic_rec);
        }
      }
      else {
        captureDrawable = null;
      }
    }
    else {
      recordReady = false;
      captureDrawable = null;
    }
    // True only for states other than connected and disconnected. A null state also counts, since
    // it sets notConnected.
    final boolean connecting = (dirtyFlags & 0x4000000L) != 0L && connectionState != DeviceState.STATE_DISCONNECTED;
    final long captureFlags = dirtyFlags & 0x6c4L;
    int captureColor;
    if (captureFlags != 0L) {
      // Outside video mode the left icon always becomes ic_snapshot and recordReady is false. The
      // three outcomes: video and idle gives ic_rec in red; video and busy gives the stop drawable
      // in black; photo gives ic_snapshot in black.
      if (!videoMode) {
        recordReady = false;
      }
      if (!videoMode) {
        captureDrawable = ContextCompat.getDrawable(this.lightIconLeft.getContext(), R.drawable.ic_snapshot);
      }
      if (captureFlags != 0L) {
        dirtyFlags |= recordReady ? 4194304L : 2097152L;
      }
      AppCompatImageView view;
      int colorRes;
      if (recordReady) {
        view = this.lightIconLeft;
        colorRes = R.color.red;
      }
      else {
        view = this.lightIconLeft;
        colorRes = R.color.black;
      }
      captureColor = ViewDataBinding.getColorFromResource(view, colorRes);
    }
    else {
      captureDrawable = null;
      captureColor = 0;
    }
    final long connectionFlags = dirtyFlags & 0x700L;
    // The connecting group is shown only when the state section ran and the state is neither
    // connected nor disconnected.
    final boolean connectingVisible = connectionFlags != 0L ? notConnected == 0 ? false : connecting : false;
    boolean centerIconVisible;
    // The connecting LiveData is read and registered only when this pass found the camera busy
    // (bit 0x40000).
    if ((dirtyFlags & 0x40000L) != 0L) {
      LiveData<Boolean> connectingLive;
      if (headLightViewModel != null) {
        connectingLive = headLightViewModel.connecting;
      }
      else {
        connectingLive = null;
      }
      this.updateLiveDataRegistration(4, connectingLive);
      centerIconVisible = ViewDataBinding.safeUnbox(connectingLive != null ? connectingLive.getValue() : null);
    }
    else {
      centerIconVisible = false;
    }
    final long cameraBusyFlags = dirtyFlags & 0x654L;
    // Forces the center icon hidden unless the busy sources were evaluated and busy is true.
    // Visible therefore means busy and connecting both true.
    if (cameraBusyFlags == 0L || !busy) {
      centerIconVisible = false;
    }
    // Listeners are attached only on the first pass (0x400); later passes leave them in place.
    if ((dirtyFlags & 0x400L) != 0L) {
      this.confirmButton.setOnClickListener(this.callback1);
      this.rootLayout.setOnClickListener(this.callback4);
      this.lightIconTop.setOnClickListener(this.callback3);
      this.lightIconBottom.setOnClickListener(this.callback2);
      this.modeButton.setOnClickListener(this.callback5);
      this.streamButton.setOnClickListener(this.callback6);
    }
    // The confirm button is kept in layout while hidden and shown only when disconnected. The root
    // layout, bottom icon and both buttons are enabled only when connected.
    if (connectionFlags != 0L) {
      BindingAdapters.setVisibleOrInvisible(this.confirmButton, disconnected);
      BindingAdapters.setEnabled(this.rootLayout, connected);
      BindingAdapters.setEnabled(this.lightIconBottom, connected);
      BindingAdapters.setVisible(this.connectingGroup, connectingVisible);
      BindingAdapters.setEnabled(this.modeButton, connected);
      BindingAdapters.setEnabled(this.streamButton, connected);
      BindingAdapters.setVisible(this.scanningGroup, scanning);
      BindingAdapters.setVisible(this.titleText, connected);
    }
    // The tint is applied before the drawable; both come from the capture logic above.
    if ((dirtyFlags & 0x6c4L) != 0L) {
      this.lightIconLeft.setColorFilter(captureColor);
      BindingAdapters.setImage(this.lightIconLeft, captureDrawable, null);
    }
    // Center icon tint and drawable track the camera's connected field.
    if ((dirtyFlags & 0x60cL) != 0L) {
      this.lightIconCenter.setColorFilter(eventColor);
      BindingAdapters.setImage(this.lightIconCenter, eventDrawable, null);
    }
    if (cameraBusyFlags != 0L) {
      BindingAdapters.setVisible(this.lightIconCenter, centerIconVisible);
    }
    // 0x680 is isConnected or a full refresh; it marks the mode button selected in video mode.
    if ((0x680L & dirtyFlags) != 0L) {
      BindingAdapters.setSelected(this.modeButton, videoMode);
    }
    // The stream button is selected while the camera's streamEnabled is true.
    if ((dirtyFlags & 0x605L) != 0L) {
      BindingAdapters.setSelected(this.streamButton, streamEnabled);
    }
    if ((dirtyFlags & 0x620L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, errorMessage);
    }
    if ((dirtyFlags & 0x602L) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, label);
    }
    // statusText is shown only while the camera is busy, under mask 0x644.
    if ((dirtyFlags & 0x644L) != 0L) {
      BindingAdapters.setVisible(this.statusText, busy);
    }
  }

  /**
   * Each onChange handler marks one source bit for a fieldId of 0, the whole-value change, and
   * ignores any other id. Bits: label 0x2, camera 0x4, connected 0x8, connecting 0x10,
   * errorMessage 0x20, busy 0x40, isConnected 0x80, state 0x100.
   */
  public final boolean onChangeViewModelLabel(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelCamera(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelMuted(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelAudio(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelStatusText(final int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
      return true;
    }
  }

  public final boolean onChangeViewModelFlash(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelVideoMode(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelState(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  /**
   * Every camera request follows the same steps: check for a current camera and STATE_CONNECTED,
   * and get a ConnectionState from liveEvents.acquire(), giving up on null. It then builds a
   * Completable whose doFinally runs an action on that connection when the request ends, completes
   * or errors, subscribes a CallbackCompletableObserver, and hands it to the view model's
   * addDisposable.
   */
  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View view) {
    final DeviceState connectedState = DeviceState.STATE_CONNECTED;
    switch (sourceId) {
      default:
        break;
      // Stream button: asks the camera to set recording mode to the opposite of its current
      // streamEnabled value.
      case 6: {
        final HeadLightViewModel headLightViewModel = this.headLightViewModel;
        if (headLightViewModel != null) {
          final LiveData<CameraDevice> currentCamera = headLightViewModel.currentCamera;
          if (currentCamera != null) {
            final CameraDevice camera = currentCamera.getValue();
            if (camera != null) {
              final LiveData<Boolean> streamEnabled = camera.streamEnabled;
              if (streamEnabled != null) {
                final boolean enable = Boolean.valueOf(!streamEnabled.getValue().booleanValue());
                final CameraDevice device = headLightViewModel.currentCamera.getValue();
                if (device != null && headLightViewModel.connectionState.getValue() == connectedState) {
                  final Boolean enabled = device.streamEnabled.getValue();
                  Objects.requireNonNull(enabled);
                  // The request is skipped when the device's value already equals the target, so
                  // no request is sent to reach a state the device already reports.
                  if (enabled.booleanValue() == enable) {
                    break;
                  }
                  final ConnectionManager.ConnectionState connection = headLightViewModel.liveEvents.acquire();
                  if (connection == null) {
                    break;
                  }
                  // The subscription is given the error consumer first and the completion action
                  // second, which is the order CallbackCompletableObserver takes them in.
                  final Completable requestTask = device.setRecordingMode(enable).doFinally(new ActionRunnable(connection, 1));
                  final MultiFormatRunnable onComplete = new MultiFormatRunnable(3);
                  final HeadLightFailureConsumer onError = new HeadLightFailureConsumer(headLightViewModel, 0);
                  final CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(onError, onComplete);
                  requestTask.subscribe(callbackPair);
                  headLightViewModel.addDisposable(callbackPair);
                }
              }
            }
          }
        }
        break;
      }
      // Mode button: the isConnected value picks the direction. True switches the camera to PHOTO
      // and false switches it to VIDEO; each direction is skipped when camera.state already equals
      // the target.
      case 5: {
        final HeadLightViewModel headLightViewModel2 = this.headLightViewModel;
        if (headLightViewModel2 != null) {
          final LiveData<Boolean> videoModeLive = headLightViewModel2.isConnected;
          if (videoModeLive != null) {
            final boolean videoMode = videoModeLive.getValue().booleanValue();
            final LiveData<DeviceState> connectionState = headLightViewModel2.connectionState;
            final LiveData<CameraDevice> currentCamera = headLightViewModel2.currentCamera;
            final ConnectionManager liveEvents = headLightViewModel2.liveEvents;
            if (videoMode) {
              final CameraDevice camera = currentCamera.getValue();
              if (camera != null && connectionState.getValue() == connectedState) {
                final CaptureMode mode = CaptureMode.PHOTO;
                if (Objects.equals(camera.state.getValue(), mode)) {
                  break;
                }
                final ConnectionManager.ConnectionState connection = liveEvents.acquire();
                if (connection == null) {
                  break;
                }
                final Boolean busyValue = camera.busy.getValue();
                Objects.requireNonNull(busyValue);
                final boolean busy = busyValue;
                // stopRecording() is added to the chain only while the camera is busy. The same
                // busy value is passed to PhotoModeSwitcher.
                final Completable requestTask = (busy ? camera.stopRecording() : Completable.complete()).andThen(camera.changeState(mode))
                    .doFinally(new ActionSlotRunnable(connection, 5));
                final PhotoModeSwitcher onComplete = new PhotoModeSwitcher(headLightViewModel2, busy);
                final HeadLightStatusConsumer onError = new HeadLightStatusConsumer(headLightViewModel2, 0);
                final CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(onError, onComplete);
                requestTask.subscribe(callbackPair);
                headLightViewModel2.addDisposable(callbackPair);
              }
              break;
            }
            // Not in video mode: switch to VIDEO, then start recording in the same chain.
            final CameraDevice camera = currentCamera.getValue();
            if (camera != null && connectionState.getValue() == connectedState) {
              final CaptureMode mode = CaptureMode.VIDEO;
              if (Objects.equals(camera.state.getValue(), mode)) {
                break;
              }
              final ConnectionManager.ConnectionState connection = liveEvents.acquire();
              if (connection == null) {
                break;
              }
              // Switching to video chains changeState with startRecording.
              final Completable requestTask = camera.changeState(mode).andThen(camera.startRecording()).doFinally(new ActionIndexRunnable(connection, 2));
              final HisiliconAction onComplete = new HisiliconAction(4, headLightViewModel2, mode);
              final HeadLightErrorLogger onError = new HeadLightErrorLogger(headLightViewModel2, 0);
              final CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(onError, onComplete);
              requestTask.subscribe(callbackPair);
              headLightViewModel2.addDisposable(callbackPair);
            }
          }
        }
        break;
      }
      // Root layout: in video mode a busy camera gets stopRecording() and an idle one gets
      // startRecording(). In photo mode it gets takePhoto(). Throws if videoMode or busy is null.
      case 4: {
        // The connection is acquired before isConnected and busy are read, so a null value throws
        // after acquire().
        final HeadLightViewModel headLightViewModel3 = this.headLightViewModel;
        if (headLightViewModel3 != null) {
          final CameraDevice camera = headLightViewModel3.currentCamera.getValue();
          if (camera != null && headLightViewModel3.connectionState.getValue() == connectedState) {
            final ConnectionManager.ConnectionState connection = headLightViewModel3.liveEvents.acquire();
            if (connection == null) {
              break;
            }
            final Boolean videoMode = headLightViewModel3.isConnected.getValue();
            Objects.requireNonNull(videoMode);
            Completable requestTask;
            Action onComplete;
            Consumer onError;
            if (videoMode) {
              final Boolean busy = camera.busy.getValue();
              Objects.requireNonNull(busy);
              if (busy) {
                requestTask = camera.stopRecording().doFinally(new ActionIndexRunnable(connection, 3));
                onComplete = new MainThreadRunnable(headLightViewModel3, 8);
                onError = new HeadLightElapsedTimeConsumer(headLightViewModel3, 0);
              }
              else {
                requestTask = camera.startRecording().doFinally(new ActionIndexRunnable(connection, 3));
                onComplete = new DispatchTask(headLightViewModel3, 6);
                onError = new HeadLightErrorLogger(headLightViewModel3, 1);
              }
            }
            else {
              requestTask = camera.takePhoto().doFinally(new ConnectionRunnable(connection, 2));
              onComplete = new DispatchRunnable(headLightViewModel3, 6);
              onError = new HeadLightThrowableConsumer(headLightViewModel3, 1);
            }
            final CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(onError, onComplete);
            requestTask.subscribe(callbackPair);
            headLightViewModel3.addDisposable(callbackPair);
          }
        }
        break;
      }
      // Top icon: with a connected camera, stops any recording and then completes through
      // HeadLightFullScreenNavigator, which is given the busy value.
      case 3: {
        final HeadLightViewModel headLightViewModel4 = this.headLightViewModel;
        if (headLightViewModel4 != null) {
          final CameraDevice camera = headLightViewModel4.currentCamera.getValue();
          if (camera != null && headLightViewModel4.connectionState.getValue() == connectedState) {
            final ConnectionManager.ConnectionState connection = headLightViewModel4.liveEvents.acquire();
            if (connection == null) {
              break;
            }
            final Boolean busyValue = camera.busy.getValue();
            Objects.requireNonNull(busyValue);
            final boolean busy = busyValue;
            // Completable.complete() stands in when idle, so the navigator still runs after a
            // request that sends nothing.
            final Completable requestTask = (busy ? camera.stopRecording() : Completable.complete()).doFinally(new ActionRunnable(connection, 2));
            final HeadLightFullScreenNavigator onComplete = new HeadLightFullScreenNavigator(headLightViewModel4, busy);
            final HeadLightFailureConsumer onError = new HeadLightFailureConsumer(headLightViewModel4, 1);
            final CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(onError, onComplete);
            requestTask.subscribe(callbackPair);
            headLightViewModel4.addDisposable(callbackPair);
            break;
          }
          // Without a connected camera, open the gallery instead.
          final String lastSerial = headLightViewModel4.lastSerial;
          // Reached when the camera is null or not connected. A failed acquire breaks out before
          // this point and opens nothing.
          androidx.activity.b0_2.a(headLightViewModel4, new ActionHeadLightFullScreenToWcGallery(headLightViewModel4.index, headLightViewModel4.label, lastSerial, true));
        }
        break;
      }
      // Bottom icon: stopRecording() is included only while busy, and completes through
      // RecordingStopNavigator.
      case 2: {
        // Same guards as the other camera cases; the doFinally action here is a ConnectionRunnable
        // with argument 1.
        final HeadLightViewModel headLightViewModel5 = this.headLightViewModel;
        if (headLightViewModel5 != null) {
          final CameraDevice camera = headLightViewModel5.currentCamera.getValue();
          if (camera != null && headLightViewModel5.connectionState.getValue() == connectedState) {
            final ConnectionManager.ConnectionState connection = headLightViewModel5.liveEvents.acquire();
            if (connection == null) {
              break;
            }
            final Boolean busyValue = camera.busy.getValue();
            Objects.requireNonNull(busyValue);
            final boolean busy = busyValue;
            final Completable requestTask = (busy ? camera.stopRecording() : Completable.complete()).doFinally(new ConnectionRunnable(connection, 1));
            final RecordingStopNavigator onComplete = new RecordingStopNavigator(headLightViewModel5, busy, 0);
            final HeadLightThrowableConsumer onError = new HeadLightThrowableConsumer(headLightViewModel5, 0);
            final CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(onError, onComplete);
            requestTask.subscribe(callbackPair);
            headLightViewModel5.addDisposable(callbackPair);
          }
        }
        break;
      }
      // Confirm button, shown only when disconnected: marks the view model resumed and reconnects
      // with the last serial and payload it stored.
      case 1: {
        final HeadLightViewModel headLightViewModel6 = this.headLightViewModel;
        if (headLightViewModel6 != null) {
          headLightViewModel6.resumed = true;
          headLightViewModel6.connect(headLightViewModel6.lastSerial, headLightViewModel6.lastPayload);
        }
        break;
      }
    }
  }
}
