/*
 * Binds the full-screen device screen's views to a view model. Eight click listeners route taps by
 * id into _internalCallbackOnClick, which starts camera operations, toggles a panel or navigates,
 * and each camera task is subscribed with an observer that the view model keeps. Ten observed
 * LiveData fields each own one bit of dirtyFlags, set through E when a field reports state 0.
 * Setting the view model in K sets bit 0x400, and the constructor seeds bit 0x800 for the first
 * pass. w takes and clears the flags under the lock, reads only the data whose bits are set, and
 * pushes visibility, enabled, selected, image and text values to the views, adding high bits to
 * its local copy to record which branch each value took.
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
import androidx.lifecycle.MutableLiveData;

import app.action.ActionRunnable;
import app.action.ActionIndexRunnable;
import app.action.ActionSlotRunnable;
import app.action.ConnectionRunnable;
import app.action.DeferredActionRunnable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.camera.task.CaptureMode;
import app.camera.task.DispatchRunnable;
import app.camera.task.DispatchTask;
import app.callback.ClickListener;
import connection.ConnectionManager;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.headlight.RecordingStopNavigator;
import relation.KeyRequest;
import app.model.ZalveVioState;
import io.reactivex.rxjava3.core.Completable;
import app.zalvevio.ActionZalveVioFullScreenToZalveVioSettingCategoryList;
import app.zalvevio.ActionZalveVioFullScreenToWcGallery;
import app.zalvevio.RecordingStopRunnable;
import app.zalvevio.ZalveVioDeviceHandler;
import app.zalvevio.ZalveVioErrorHandler3;
import app.zalvevio.ZalveVioSnackbarRunnable;
import app.zalvevio.ZalveVioStatusHandler;
import app.zalvevio.ZalveVioWifiHandler;
import io.reactivex.rxjava3.core.Completable;
import androidx.core.content.ContextCompat;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.hisilicon.HisiliconAction;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.widget.ZalveVioGroupButton;
import com.zennolia.projectx.widget.ZalveVioGroupButton.ZalveVioGroupButtonListener;

import java.util.List;
import java.util.Objects;

/**
 * Holds the views that the superclass does not keep, plus eight ClickListener instances whose ids
 * 1 through 8 select a branch in _internalCallbackOnClick.
 */
public final class ZalveVioBinding extends FragmentZalveVioFullScreenBinding implements ClickListener.Listener {
   /**
    * Maps resource ids of views with no bound values to their slot in the 30-entry bindings array;
    * the static block below fills it.
    */
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   public final View dimOverlay;
   public final AppCompatImageView snapshotButton;
   public final ZalveVioGroupButton buttonTop;
   public final ZalveVioGroupButton buttonMiddle;
   public final ZalveVioGroupButton buttonBottom;
   public final ZalveVioGroupButton buttonExtra;
   public final Group controlGroup;
   public final Group extraGroup;
   /**
    * Each listener carries its own action id, and w attaches them only on the initial-bind pass: 1
    * connect, 2 settings, 3 gallery, 4 capture, 5 mode, 6 snapshot, 7 group toggle, 8 dim overlay.
    */
   public final ClickListener actionListener3;
   public final ClickListener actionListener2;
   public final ClickListener actionListener4;
   public final ClickListener actionListener1;
   public final ClickListener actionListener5;
   public final ClickListener actionListener6;
   public final ClickListener actionListener7;
   public final ClickListener actionListener8;
   /**
    * Pending-change bitmask, read and written only under synchronized(this). Bits 0x1 to 0x200
    * belong to observed fields 0 to 9 as bit 1 << fieldId, 0x400 to the viewModel variable, and
    * 0x800 to the first full bind.
    */
   public long dirtyFlags;

   // Views with ids but without binding expressions, by their index in the mapped bindings
   static {
      // Slots 22 to 29 sit after the bound views at 0 to 21. The constructor still casts slot 22
      // (a WCVideoView) and slot 28 (an image view) for the superclass.
      viewIdIndexes.put(R.id.player, 22);
      viewIdIndexes.put(R.id.img_wifi, 23);
      viewIdIndexes.put(R.id.txt_connecting, 24);
      viewIdIndexes.put(R.id.txt_connect_note, 25);
      viewIdIndexes.put(R.id.txt_connect_note1, 26);
      viewIdIndexes.put(R.id.view_navigation, 27);
      viewIdIndexes.put(R.id.img_back, 28);
      viewIdIndexes.put(R.id.btn_scan, 29);
   }

   /**
    * Passes root, the slot count 30 and viewIdIndexes to D, then forwards the resulting array to
    * the private constructor, which casts its slots by index.
    */
   public ZalveVioBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.D(root, 30, viewIdIndexes));
   }

   private ZalveVioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Superclass fields are filled from fixed slots, so each cast must match the view type at
      // that slot, or construction throws ClassCastException.
      super(
         bindingComponent,
         root,
         (AppCompatImageView)bindings[11],
         (Button)bindings[3],
         (ConstraintLayout)bindings[9],
         (AppCompatImageView)bindings[10],
         (AppCompatImageView)bindings[28],
         (AppCompatImageView)bindings[8],
         (AppCompatImageView)bindings[7],
         (AppCompatImageView)bindings[4],
         (WCVideoView)bindings[22],
         (ZalveVioGroupButton)bindings[20],
         (ZalveVioGroupButton)bindings[17],
         (TextView)bindings[6],
         (TextView)bindings[5],
         (ConstraintLayout)bindings[15],
         (ConstraintLayout)bindings[13]
      );
      // The -1 value is replaced below, under the lock, by 0x800 alone, before G runs.
      this.dirtyFlags = -1L;
      this.modeButton.setTag((Object)null);
      this.connectButton.setTag((Object)null);
      this.captureButton.setTag((Object)null);
      this.captureIcon.setTag((Object)null);
      this.galleryButton.setTag((Object)null);
      this.settingsButton.setTag((Object)null);
      this.eventIcon.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.controlGroup = (Group)bindings[1];
      this.controlGroup.setTag((Object)null);
      this.snapshotButton = (AppCompatImageView)bindings[12];
      this.snapshotButton.setTag((Object)null);
      this.dimOverlay = (View)bindings[14];
      this.dimOverlay.setTag((Object)null);
      this.buttonTop = (ZalveVioGroupButton)bindings[16];
      this.buttonTop.setTag((Object)null);
      this.buttonMiddle = (ZalveVioGroupButton)bindings[18];
      this.buttonMiddle.setTag((Object)null);
      this.buttonBottom = (ZalveVioGroupButton)bindings[19];
      this.buttonBottom.setTag((Object)null);
      this.extraGroup = (Group)bindings[2];
      this.extraGroup.setTag((Object)null);
      this.buttonExtra = (ZalveVioGroupButton)bindings[21];
      this.buttonExtra.setTag((Object)null);
      this.buttonLower.setTag((Object)null);
      this.buttonUpper.setTag((Object)null);
      this.errorMessageText.setTag((Object)null);
      this.statusLabel.setTag((Object)null);
      this.groupPanel.setTag((Object)null);
      this.groupToggle.setTag((Object)null);
      // Stores this binding on the root as its R.id.dataBinding tag, so code holding the root can
      // fetch it with getTag.
      root.setTag(R.id.dataBinding, this);
      // Each ClickListener gets this as its callback target and the id that
      // _internalCallbackOnClick switches on. The ids here and the listener-to-view pairing in w
      // must stay in step.
      this.actionListener5 = new ClickListener(this, 5);
      this.actionListener8 = new ClickListener(this, 8);
      this.actionListener3 = new ClickListener(this, 3);
      this.actionListener6 = new ClickListener(this, 6);
      this.actionListener4 = new ClickListener(this, 4);
      this.actionListener7 = new ClickListener(this, 7);
      this.actionListener2 = new ClickListener(this, 2);
      this.actionListener1 = new ClickListener(this, 1);
      // 0x800 falls in every section mask that includes 0xc00 (for example 0xc53, 0xc04 and
      // 0xe00), so the first pass after G computes and applies each of those values once.
      synchronized (this) {
         this.dirtyFlags = 2048L;
      }

      this.G();
   }

   @Override
   public final boolean A() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final boolean E(Object localFieldId, int fieldId, int state) {
      boolean result = true;
      switch (fieldId) {
         // Field 0 is the view model's cameraLiveData; w reads it under mask 0xc53 and again under
         // 0xa00000.
         case 0:
            result = false;
            if (state == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
                  result = true;
               }
            }
            break;
         case 1:
            result = this.onCaptureChanged(state);
            break;
         case 2:
            result = this.onPreviewChanged(state);
            break;
         case 3:
            result = this.onDeviceStateChanged(state);
            break;
         case 4:
            result = this.onLoadingChanged(state);
            break;
         case 5:
            result = this.onCameraModeChanged(state);
            break;
         case 6:
            result = this.onFlashChanged(state);
            break;
         case 7:
            result = this.onTorchChanged(state);
            break;
         case 8:
            result = this.onRecordingChanged(state);
            break;
         case 9:
            result = this.onGroupStatesChanged(state);
            break;
         // Ids outside 0 to 9 are not observed here and report false.
         default:
            result = false;
      }

      return result;
   }

   @Override
   public final boolean K(int variableId, Object variable) {
      boolean variableSet = true;
      if (9 == variableId) {
         this.viewModel = (ZalveVioViewModel)variable;
         synchronized (this) {
            this.dirtyFlags |= 1024L;
         }

         this.s(9);
         this.G();
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   /**
    * Bit 0x20 is field 5, errorMessage; w re-reads it under mask 0xc20.
    */
   public final boolean onCameraModeChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x100 is field 8, enabled; mask 0xd00 refreshes dimOverlay, groupPanel and groupToggle.
    */
   public final boolean onRecordingChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 256L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x80 is field 7, readyState, which masks 0xcc1 and 0xc80 test.
    */
   public final boolean onTorchChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x2 is field 1, eventAvailable, which the camera mask 0xc53 and the event mask 0xc43
    * include.
    */
   public final boolean onCaptureChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x8 is field 3, statusText, refreshed under mask 0xc08.
    */
   public final boolean onDeviceStateChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x200 is field 9, groupStates; mask 0xe00 pushes new states into the six group buttons.
    */
   public final boolean onGroupStatesChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 512L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x4 is field 2, connectionState, which drives every view updated under mask 0xc04.
    */
   public final boolean onPreviewChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x10 is field 4, camera.connected, which selects the event icon's tint and image under
    * mask 0xc11.
    */
   public final boolean onLoadingChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }

      return false;
   }

   /**
    * Bit 0x40 is field 6, busy, which masks 0xc53, 0xc43 and 0xc41 test.
    */
   public final boolean onFlashChanged(int state) {
      if (state == 0) {
         synchronized (this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void _internalCallbackOnClick(int actionId, View sender) {
      // Camera actions compare the view model's connectionState with this constant.
      DeviceState state = DeviceState.STATE_CONNECTED;
      boolean hasViewModel = true;
      ZalveVioViewModel viewModel;
      CameraDevice camera;
      switch (actionId) {
         case 1:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            // Marks the view model active before asking it to connect with its stored device id
            // and password bytes.
            if (hasViewModel) {
               viewModel.isActive = true;
               viewModel.connect(viewModel.deviceId, viewModel.passwordBytes);
            }
            break;
         case 2:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            // Passes the view model and a settings-list action, built from device type, model,
            // name and address, to b0_2.a.
            if (hasViewModel) {
               androidx.activity.b0_2.a(
                  viewModel,
                  new ActionZalveVioFullScreenToZalveVioSettingCategoryList(
                     viewModel.deviceType, viewModel.deviceModel, viewModel.deviceName, viewModel.deviceAddress
                  )
               );
            }
            break;
         case 3:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            if (hasViewModel) {
               camera = viewModel.cameraLiveData.getValue();
               // With a camera and a connected device, this case leaves through the task chain
               // below. Otherwise it reaches the direct gallery call at the end of the case.
               if (camera != null && viewModel.connectionState.getValue() == state) {
                  ConnectionManager.ConnectionState connectionState = viewModel.eventSource.acquire();
                  if (connectionState == null) {
                     break;
                  }

                  Boolean busyValue = camera.busy.getValue();
                  Objects.requireNonNull(busyValue);
                  boolean busy = busyValue;
                  Completable task;
                  // A busy camera stops recording first, and an idle one completes at once. Either
                  // way the same completion handler runs on success, and it is given the busy
                  // value.
                  if (busy) {
                     task = camera.stopRecording();
                  } else {
                     task = Completable.complete();
                  }

                  // doFinally runs after completion, after an error or on disposal, so
                  // ConnectionRunnable receives the acquired ConnectionState in every outcome.
                  Completable mapped = task.doFinally(new ConnectionRunnable(connectionState, 7));
                  CallbackCompletableObserver observer = new CallbackCompletableObserver(new ZalveVioWifiHandler(viewModel, 0), new RecordingStopNavigator(viewModel, busy, 1));
                  mapped.subscribe(observer);
                  viewModel.addDisposable(observer);
                  break;
               }

               // Reached when there is no camera or the device isn't connected; the gallery action
               // is built with a trailing true.
               androidx.activity.b0_2.a(
                  viewModel, new ActionZalveVioFullScreenToWcGallery(viewModel.deviceType, viewModel.deviceName, viewModel.deviceId, true)
               );
            }
            break;
         case 4:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            if (hasViewModel) {
               camera = viewModel.cameraLiveData.getValue();
               if (camera != null && viewModel.connectionState.getValue() == state) {
                  ConnectionManager.ConnectionState connectionState = viewModel.eventSource.acquire();
                  if (connectionState == null) {
                     break;
                  }

                  // A null ready or busy value makes requireNonNull throw NullPointerException
                  // before any task is created.
                  Boolean ready = viewModel.readyState.getValue();
                  Objects.requireNonNull(ready);
                  Completable task;
                  Action onComplete;
                  Consumer onError;
                  // Not ready takes a photo. When ready, busy chooses between stopRecording and
                  // startRecording, each with its own success and error handlers.
                  if (ready) {
                     Boolean busy = camera.busy.getValue();
                     Objects.requireNonNull(busy);
                     if (busy) {
                        task = camera.stopRecording().doFinally(new ConnectionRunnable(connectionState, 8));
                        onComplete = new DispatchRunnable(viewModel, 8);
                        onError = new ZalveVioWifiHandler(viewModel, 1);
                     } else {
                        task = camera.startRecording().doFinally(new ActionRunnable(connectionState, 5));
                        onComplete = new ZalveVioSnackbarRunnable(viewModel, 0);
                        onError = new ZalveVioStatusHandler(viewModel, 0);
                     }
                  } else {
                     task = camera.takePhoto().doFinally(new ActionSlotRunnable(connectionState, 10));
                     onComplete = new DeferredActionRunnable(viewModel, 9);
                     onError = new ZalveVioDeviceHandler(viewModel, 0);
                  }

                  // Only the chosen task and handler pair is subscribed; its doFinally runnable
                  // was attached when the task was built.
                  CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                  task.subscribe(observer);
                  viewModel.addDisposable(observer);
               }
            }
            break;
         case 5:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            if (hasViewModel) {
               // Mode switch: ready selects PHOTO, and not ready selects VIDEO. Both branches
               // share the LiveData references and the eventSource captured here.
               LiveData<Boolean> readyState = viewModel.readyState;
               if (readyState != null) {
                  hasViewModel = true;
               } else {
                  hasViewModel = false;
               }

               if (hasViewModel) {
                  boolean ready = readyState.getValue().booleanValue();
                  LiveData connectionStateData = viewModel.connectionState;
                  LiveData cameraData = viewModel.cameraLiveData;
                  ConnectionManager eventSource = viewModel.eventSource;
                  if (ready) {
                     camera = (CameraDevice)cameraData.getValue();
                     if (camera != null && connectionStateData.getValue() == state) {
                        CaptureMode mode = CaptureMode.PHOTO;
                        // Already in PHOTO: nothing starts and no ConnectionState is taken.
                        if (Objects.equals(camera.state.getValue(), mode)) {
                           break;
                        }

                        ConnectionManager.ConnectionState connectionState = eventSource.acquire();
                        if (connectionState == null) {
                           break;
                        }

                        Boolean busyValue = camera.busy.getValue();
                        Objects.requireNonNull(busyValue);
                        boolean busy = busyValue;
                        Completable task;
                        if (busy) {
                           task = camera.stopRecording();
                        } else {
                           task = Completable.complete();
                        }

                        // andThen subscribes changeState(PHOTO) only after the first Completable
                        // completes, so an error from stopRecording skips the mode change and goes
                        // straight to the error handler.
                        Completable mapped = task.andThen(camera.changeState(mode)).doFinally(new ActionIndexRunnable(connectionState, 9));
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(new ZalveVioWifiHandler(viewModel, 0), new RecordingStopRunnable(viewModel, busy, 1));
                        mapped.subscribe(observer);
                        viewModel.addDisposable(observer);
                     }
                     break;
                  }

                  // Not ready: switch the camera to VIDEO and then begin recording.
                  camera = (CameraDevice)cameraData.getValue();
                  if (camera != null && connectionStateData.getValue() == state) {
                     CaptureMode mode = CaptureMode.VIDEO;
                     if (Objects.equals(camera.state.getValue(), mode)) {
                        break;
                     }

                     ConnectionManager.ConnectionState connectionState = eventSource.acquire();
                     if (connectionState == null) {
                        break;
                     }

                     // changeState(VIDEO) must complete before startRecording is subscribed. On
                     // success, HisiliconAction receives the view model and the VIDEO mode.
                     Completable task = camera.changeState(mode).andThen(camera.startRecording()).doFinally(new ActionIndexRunnable(connectionState, 11));
                     CallbackCompletableObserver observer = new CallbackCompletableObserver(new ZalveVioErrorHandler3(viewModel, 1), new HisiliconAction(7, viewModel, mode));
                     task.subscribe(observer);
                     viewModel.addDisposable(observer);
                  }
               }
            }
            break;
         case 6:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            if (hasViewModel) {
               camera = viewModel.cameraLiveData.getValue();
               if (camera != null && viewModel.connectionState.getValue() == state) {
                  ConnectionManager.ConnectionState connectionState = viewModel.eventSource.acquire();
                  if (connectionState == null) {
                     break;
                  }

                  // Snapshot button: starts event recording. Unlike cases 3 to 5, it checks
                  // neither busy nor ready.
                  Completable task = camera.startEventRecording().doFinally(new ActionIndexRunnable(connectionState, 10));
                  CallbackCompletableObserver observer = new CallbackCompletableObserver(new ZalveVioErrorHandler3(viewModel, 0), new DispatchTask(viewModel, 9));
                  task.subscribe(observer);
                  viewModel.addDisposable(observer);
               }
            }
            break;
         case 7:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            if (hasViewModel) {
               // FALSE.equals(current) is true only when the value is false, so false becomes true
               // while true and null both become false.
               MutableLiveData<Boolean> enabled = viewModel.enabled;
               enabled.setValue(Boolean.FALSE.equals(enabled.getValue()));
            }
            break;
         case 8:
            viewModel = this.viewModel;
            if (viewModel != null) {
               hasViewModel = true;
            } else {
               hasViewModel = false;
            }

            if (hasViewModel) {
               // A tap on the dim overlay sets enabled to false; w then hides dimOverlay and
               // groupPanel under mask 0xd00.
               viewModel.enabled.setValue(Boolean.FALSE);
            }
            break;
         default:
            break;
      }
   }

   @Override
   public final void w() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ZalveVioViewModel viewModel = this.viewModel;
      // 0x4000000 records the not-busy branch of the capture icon, and 0x8000000 the busy one.
      long notBusyFlag = 67108864L;
      boolean disconnected;
      boolean ready;
      ZalveVioState groupUpper;
      Drawable eventDrawable;
      boolean enabled;
      ZalveVioState groupLower;
      String errorMessage;
      Boolean busyValue;
      int notConnected;
      boolean scanning;
      DeviceState deviceState;
      int eventColor;
      String statusText;
      CameraDevice camera;
      boolean connected;
      ZalveVioState groupExtra;
      LiveData cameraData;
      LiveData busyData;
      ZalveVioState groupMiddle;
      ZalveVioState groupBottom;
      ZalveVioState groupTop;
      boolean busy;
      ZalveVioGroupButtonListener groupListener;
      // Labeled block: once all six group entries are read, the group-state step breaks out of it,
      // skipping the null assignments at its end.
      bindValues: {
         // 0xfff covers the ten field bits plus the view-model and initial-bind bits. With none of
         // them set, the else branch resets every local.
         if ((0xfffL & dirtyFlags) != 0L) {
            // The group listener is read only on a view-model change or on the first pass (0xc00).
            groupListener = (dirtyFlags & 0xc00L) != 0L && viewModel != null ? viewModel.groupListener : null;
            // 0xc53 joins the bits of cameraLiveData, eventAvailable, camera.connected and busy,
            // all of which need the current camera.
            if ((dirtyFlags & 0xc53L) != 0L) {
               if (viewModel != null) {
                  cameraData = viewModel.cameraLiveData;
               } else {
                  cameraData = null;
               }

               this.L(0, cameraData);
               if (cameraData != null) {
                  camera = (CameraDevice)cameraData.getValue();
               } else {
                  camera = null;
               }

               // camera.connected drives the event icon. Connected gives a transparent tint with
               // ic_event, and not connected gives a red tint with ic_rec; 0x2000/0x1000 and
               // 0x2000000/0x1000000 record which branch was taken.
               long connectedMask = dirtyFlags & 0xc11L;
               if (connectedMask != 0L) {
                  LiveData connectedData;
                  if (camera != null) {
                     connectedData = camera.connected;
                  } else {
                     connectedData = null;
                  }

                  this.L(4, connectedData);
                  boolean cameraConnected = ViewDataBinding.I(connectedData != null ? (Boolean)connectedData.getValue() : null);
                  if (connectedMask != 0L) {
                     long flags;
                     long iconFlag;
                     if (cameraConnected) {
                        flags = dirtyFlags | 0x2000L;
                        iconFlag = 33554432L;
                     } else {
                        flags = dirtyFlags | 0x1000L;
                        iconFlag = 16777216L;
                     }

                     dirtyFlags = flags | iconFlag;
                  }

                  eventColor = ViewDataBinding.y(this.eventIcon, cameraConnected ? R.color.transparent : R.color.red);
                  eventDrawable = ContextCompat.getDrawable(
                     this.eventIcon.getContext(), cameraConnected ? R.drawable.ic_event : R.drawable.ic_rec
                  );
               } else {
                  eventColor = 0;
                  eventDrawable = null;
               }

               // 0xc43 is the camera bits less camera.connected. Busy sets 0x8000, which later
               // opens the eventAvailable read; idle sets 0x4000.
               long busyMask = dirtyFlags & 0xc43L;
               if (busyMask != 0L) {
                  if (camera != null) {
                     busyData = camera.busy;
                  } else {
                     busyData = null;
                  }

                  this.L(6, busyData);
                  if (busyData != null) {
                     busyValue = (Boolean)busyData.getValue();
                  } else {
                     busyValue = null;
                  }

                  busy = ViewDataBinding.I(busyValue);
                  if (busyMask != 0L) {
                     if (busy) {
                        dirtyFlags |= 0x8000L;
                     } else {
                        dirtyFlags |= 0x4000L;
                     }
                  }

                  if ((dirtyFlags & 0x800000L) != 0L) {
                     dirtyFlags |= busy ? 134217728L : 67108864L;
                  }
               } else {
                  busyData = null;
                  busyValue = null;
                  busy = false;
               }
            } else {
               eventColor = 0;
               cameraData = null;
               eventDrawable = null;
               camera = null;
               busyData = null;
               busyValue = null;
               busy = false;
            }

            // connectionState yields several flags: connected and scanning by equality,
            // disconnected for STATE_DISCONNECTED, and notConnected = 1 for any other value, null
            // included. 0x80000 records not-connected so that notDisconnected can be computed
            // below.
            long stateMask = dirtyFlags & 0xc04L;
            if (stateMask != 0L) {
               LiveData stateData;
               if (viewModel != null) {
                  stateData = viewModel.connectionState;
               } else {
                  stateData = null;
               }

               this.L(2, stateData);
               if (stateData != null) {
                  deviceState = (DeviceState)stateData.getValue();
               } else {
                  deviceState = null;
               }

               DeviceState stateConnected = DeviceState.STATE_CONNECTED;
               if (deviceState == stateConnected) {
                  connected = true;
               } else {
                  connected = false;
               }

               if (deviceState == DeviceState.STATE_SCANNING) {
                  scanning = true;
               } else {
                  scanning = false;
               }

               disconnected = deviceState == DeviceState.STATE_DISCONNECTED;
               if (deviceState != stateConnected) {
                  notConnected = 1;
               } else {
                  notConnected = 0;
               }

               if (stateMask != 0L) {
                  if (notConnected != 0) {
                     dirtyFlags |= 0x80000L;
                  } else {
                     dirtyFlags |= 0x40000L;
                  }
               }
            } else {
               notConnected = 0;
               scanning = false;
               disconnected = false;
               deviceState = null;
               connected = false;
            }

            // statusText is re-read for its own bit 0x8, a view-model change or the first pass.
            if ((dirtyFlags & 0xc08L) != 0L) {
               LiveData<String> statusData;
               if (viewModel != null) {
                  statusData = viewModel.statusText;
               } else {
                  statusData = null;
               }

               this.L(3, statusData);
               if (statusData != null) {
                  statusText = statusData.getValue();
               } else {
                  statusText = null;
               }
            } else {
               statusText = null;
            }

            // errorMessage, field 5, is re-read under bit 0x20 or 0xc00.
            if ((dirtyFlags & 0xc20L) != 0L) {
               LiveData errorData;
               if (viewModel != null) {
                  errorData = viewModel.errorMessage;
               } else {
                  errorData = null;
               }

               this.L(5, errorData);
               if (errorData != null) {
                  errorMessage = (String)errorData.getValue();
               } else {
                  errorMessage = null;
               }
            } else {
               errorMessage = null;
            }

            // readyState shares mask 0xcc1 with the camera and busy bits because the capture icon
            // depends on all three. Ready adds 0x200000 and 0x800000, which open the busy re-read
            // after the labeled block; not ready adds 0x100000 and 0x400000.
            long readyMask = dirtyFlags & 0xcc1L;
            if (readyMask != 0L) {
               LiveData<Boolean> readyData;
               if (viewModel != null) {
                  readyData = viewModel.readyState;
               } else {
                  readyData = null;
               }

               this.L(7, readyData);
               ready = ViewDataBinding.I(readyData != null ? readyData.getValue() : null);
               if (readyMask != 0L) {
                  if (ready) {
                     dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
                  } else {
                     dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
                  }
               }
            } else {
               ready = false;
            }

            // enabled, field 8, is re-read when its own bit, the view model or the first pass is
            // marked.
            if ((dirtyFlags & 0xd00L) != 0L) {
               LiveData enabledData;
               if (viewModel != null) {
                  enabledData = viewModel.enabled;
               } else {
                  enabledData = null;
               }

               this.L(8, enabledData);
               enabled = ViewDataBinding.I(enabledData != null ? (Boolean)enabledData.getValue() : null);
            } else {
               enabled = false;
            }

            // groupStates supplies a KeyRequest whose zalveVioStates list feeds six buttons by
            // position: 0 top, 1 upper, 2 middle, 3 bottom, 4 lower, 5 extra.
            if ((dirtyFlags & 0xe00L) != 0L) {
               LiveData groupStatesData;
               if (viewModel != null) {
                  groupStatesData = viewModel.groupStates;
               } else {
                  groupStatesData = null;
               }

               this.L(9, groupStatesData);
               KeyRequest keyRequest;
               if (groupStatesData != null) {
                  keyRequest = (KeyRequest)groupStatesData.getValue();
               } else {
                  keyRequest = null;
               }

               List keys;
               if (keyRequest != null) {
                  keys = keyRequest.zalveVioStates;
               } else {
                  keys = null;
               }

               // The list must hold at least six entries, because get(5) on a shorter list throws
               // IndexOutOfBoundsException.
               if (keys != null) {
                  groupUpper = (ZalveVioState)keys.get(1);
                  groupExtra = (ZalveVioState)keys.get(5);
                  groupBottom = (ZalveVioState)keys.get(3);
                  groupMiddle = (ZalveVioState)keys.get(2);
                  groupTop = (ZalveVioState)keys.get(0);
                  groupLower = (ZalveVioState)keys.get(4);
                  break bindValues;
               }
            }

            // Reached when the group bits are unset or any link in the chain is null. If 0xe00 is
            // set, the six buttons then receive null states.
            groupBottom = null;
            groupUpper = null;
            groupLower = null;
            groupTop = null;
            groupMiddle = null;
            groupExtra = null;
         } else {
            // No low bit pending: every local starts empty, and each apply step below stays off
            // because its mask finds no set bit.
            groupTop = null;
            groupBottom = null;
            groupExtra = null;
            groupMiddle = null;
            ready = false;
            enabled = false;
            scanning = false;
            connected = false;
            deviceState = null;
            disconnected = false;
            eventColor = 0;
            eventDrawable = null;
            cameraData = null;
            notConnected = 0;
            camera = null;
            statusText = null;
            errorMessage = null;
            groupListener = null;
            busyData = null;
            busyValue = null;
            busy = false;
            groupUpper = null;
            groupLower = null;
         }
      }

      boolean notDisconnected;
      // True only when the state is neither STATE_CONNECTED (bit 0x80000 was set) nor
      // STATE_DISCONNECTED, for example STATE_SCANNING or null.
      if ((dirtyFlags & 0x80000L) != 0L && deviceState != DeviceState.STATE_DISCONNECTED) {
         notDisconnected = true;
      } else {
         notDisconnected = false;
      }

      boolean recordingActive;
      Drawable captureDrawable;
      // Runs when ready set 0x200000 or 0x800000. It re-reads camera and busy, falling back to the
      // first section's values, because the capture icon needs busy even when only readyState
      // changed and the busy section was skipped.
      if ((dirtyFlags & 0xa00000L) != 0L) {
         if (viewModel != null) {
            cameraData = viewModel.cameraLiveData;
         }

         this.L(0, cameraData);
         CameraDevice currentCamera = cameraData != null ? (CameraDevice)cameraData.getValue() : camera;
         if (currentCamera != null) {
            busyData = currentCamera.busy;
         }

         this.L(6, busyData);
         busy = ViewDataBinding.I(busyData != null ? (Boolean)busyData.getValue() : busyValue);
         if ((dirtyFlags & 0xc43L) != 0L) {
            if (busy) {
               dirtyFlags |= 0x8000L;
            } else {
               dirtyFlags |= 0x4000L;
            }
         }

         if ((dirtyFlags & 0x800000L) != 0L) {
            dirtyFlags |= busy ? 134217728L : notBusyFlag;
         }

         if ((dirtyFlags & 0x200000L) != 0L) {
            // Example: ready and idle give recordingActive true, so the icon below is tinted red
            // with ic_rec. Ready and busy give false, a black tint and the stop icon.
            recordingActive = !busy;
         } else {
            recordingActive = false;
         }

         if ((dirtyFlags & 0x800000L) != 0L) {
            if (busy) {
               captureDrawable = ContextCompat.getDrawable(this.captureIcon.getContext(), R.drawable.ic_stop_video_horizontal);
            } else {
               captureDrawable = ContextCompat.getDrawable(this.captureIcon.getContext(), R.drawable.ic_rec);
            }
         } else {
            captureDrawable = null;
         }
      } else {
         recordingActive = false;
         captureDrawable = null;
      }

      boolean showControls;
      if ((dirtyFlags & 0xc04L) != 0L) {
         // Example: STATE_SCANNING gives notConnected 1 and notDisconnected true, so controlGroup
         // shows; STATE_CONNECTED and STATE_DISCONNECTED both hide it.
         showControls = notConnected == 0 ? false : notDisconnected;
      } else {
         showControls = false;
      }

      long captureMask = dirtyFlags & 0xcc1L;
      int captureColor;
      if (captureMask != 0L) {
         // Not ready overrides both values, giving the snapshot icon with a black tint.
         if (!ready) {
            recordingActive = false;
         }

         if (!ready) {
            captureDrawable = ContextCompat.getDrawable(this.captureIcon.getContext(), R.drawable.ic_snapshot);
         }

         if (captureMask != 0L) {
            dirtyFlags |= recordingActive ? 131072L : 65536L;
         }

         if (recordingActive) {
            captureColor = ViewDataBinding.y(this.captureIcon, R.color.red);
         } else {
            captureColor = ViewDataBinding.y(this.captureIcon, R.color.black);
         }
      } else {
         captureColor = 0;
         captureDrawable = null;
      }

      boolean showEvent;
      // eventAvailable is read only when busy set 0x8000.
      if ((dirtyFlags & 0x8000L) != 0L) {
         LiveData eventData;
         if (viewModel != null) {
            eventData = viewModel.eventAvailable;
         } else {
            eventData = null;
         }

         this.L(1, eventData);
         showEvent = ViewDataBinding.I(eventData != null ? (Boolean)eventData.getValue() : null);
      } else {
         showEvent = false;
      }

      long eventMask = dirtyFlags & 0xc43L;
      // Example: busy true and eventAvailable true show eventIcon. An idle camera hides it
      // whatever eventAvailable holds.
      if (eventMask == 0L || !busy) {
         showEvent = false;
      }

      // connected enables the mode, capture and settings buttons and shows errorMessageText.
      // disconnected activates connectButton, and scanning shows extraGroup.
      if ((dirtyFlags & 0xc04L) != 0L) {
         BindingAdapters.setEnabled(this.modeButton, connected);
         BindingAdapters.setActivated(this.connectButton, disconnected);
         BindingAdapters.setEnabled(this.captureButton, connected);
         BindingAdapters.setEnabled(this.settingsButton, connected);
         BindingAdapters.setVisible(this.controlGroup, showControls);
         BindingAdapters.setVisible(this.extraGroup, scanning);
         BindingAdapters.setVisible(this.errorMessageText, connected);
      }

      // Listeners and vertical orientation are applied only on the initial-bind pass, since no
      // method here sets 0x800 except the constructor.
      if ((0x800L & dirtyFlags) != 0L) {
         this.modeButton.setOnClickListener(this.actionListener5);
         this.connectButton.setOnClickListener(this.actionListener1);
         this.captureButton.setOnClickListener(this.actionListener4);
         this.galleryButton.setOnClickListener(this.actionListener3);
         this.settingsButton.setOnClickListener(this.actionListener2);
         this.snapshotButton.setOnClickListener(this.actionListener6);
         this.dimOverlay.setOnClickListener(this.actionListener8);
         this.buttonTop.setIsVertical(true);
         this.buttonMiddle.setIsVertical(true);
         this.buttonBottom.setIsVertical(true);
         this.buttonExtra.setIsVertical(true);
         this.buttonLower.setIsVertical(true);
         this.buttonUpper.setIsVertical(true);
         this.groupToggle.setOnClickListener(this.actionListener7);
      }

      // modeButton is selected while ready is true, which matches the PHOTO/VIDEO choice in click
      // case 5.
      if ((0xc80L & dirtyFlags) != 0L) {
         BindingAdapters.setSelected(this.modeButton, ready);
      }

      // Tint and image are applied together, so both come from the same ready and busy values.
      if ((dirtyFlags & 0xcc1L) != 0L) {
         this.captureIcon.setColorFilter(captureColor);
         BindingAdapters.setImage(this.captureIcon, captureDrawable, null);
      }

      if ((dirtyFlags & 0xc11L) != 0L) {
         this.eventIcon.setColorFilter(eventColor);
         BindingAdapters.setImage(this.eventIcon, eventDrawable, null);
      }

      if (eventMask != 0L) {
         BindingAdapters.setVisible(this.eventIcon, showEvent);
      }

      // enabled shows the dim overlay and the group panel and selects the toggle. Click id 7 flips
      // it, and id 8 clears it.
      if ((0xd00L & dirtyFlags) != 0L) {
         BindingAdapters.setVisible(this.dimOverlay, enabled);
         BindingAdapters.setVisible(this.groupPanel, enabled);
         BindingAdapters.setSelected(this.groupToggle, enabled);
      }

      if ((0xe00L & dirtyFlags) != 0L) {
         this.buttonTop.setZalveVioGroup(groupTop);
         this.buttonMiddle.setZalveVioGroup(groupMiddle);
         this.buttonBottom.setZalveVioGroup(groupBottom);
         this.buttonExtra.setZalveVioGroup(groupExtra);
         this.buttonLower.setZalveVioGroup(groupLower);
         this.buttonUpper.setZalveVioGroup(groupUpper);
      }

      // The listener is reassigned only on a view-model change or on the first pass; with no view
      // model, every button receives null.
      if ((dirtyFlags & 0xc00L) != 0L) {
         this.buttonTop.setListener(groupListener);
         this.buttonMiddle.setListener(groupListener);
         this.buttonBottom.setListener(groupListener);
         this.buttonExtra.setListener(groupListener);
         this.buttonLower.setListener(groupListener);
         this.buttonUpper.setListener(groupListener);
      }

      if ((dirtyFlags & 0xc20L) != 0L) {
         TextViewBindingAdapter.setText(this.errorMessageText, errorMessage);
      }

      if ((dirtyFlags & 0xc08L) != 0L) {
         TextViewBindingAdapter.setText(this.statusLabel, statusText);
      }

      // statusLabel shows only while busy. Mask 0xc41 uses the camera and busy bits, and busy may
      // come from the re-read after the labeled block.
      if ((dirtyFlags & 0xc41L) != 0L) {
         BindingAdapters.setVisible(this.statusLabel, busy);
      }
   }
}
