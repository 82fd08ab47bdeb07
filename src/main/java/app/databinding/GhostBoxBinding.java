/*
 * Keeps a ghost box screen in step with its view model: three panels, twelve GhostButton keys, an
 * auto-connect checkbox and a reset image. Seventeen LiveData sources are registered under local
 * field ids 0 to 16. A change in one arrives through E, which sets that id's bit in dirtyFlags.
 * The two variable setters set bits 17 and 18 and request a rebind. executeBindings takes a
 * snapshot of the flags, re-reads only the sources whose bits are set and pushes their values to
 * the views. The checkbox writes its state back to the model, and a click on the reset image posts
 * a dialog event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.callback.ClickListener;
import app.model.LightState;
import relation.DeviceListResponse;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.List;

public final class GhostBoxBinding extends FragmentGhostBox12Binding implements ClickListener.Listener {
   // Each bit marks one observed value (bits 0-16), a variable (bits 17-18) or the initial bind (bit 19)
   public long dirtyFlags = -1L;

   /**
    * Only the background image needs an entry here, at slot 18. Slots 0 to 17 hold the root, the
    * panels, the buttons, the reset image and the checkbox, all read in the constructor, so the
    * array is requested with size 19.
    */
   public static final SparseIntArray viewIdToIndex;

   // Writes the checkbox state back into the view model
   public final InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public final void onChange() {
         FragmentGhostBox12Binding binding = GhostBoxBinding.this;
         // The view's current state is copied into autoConnect. With no model, or with a null
         // autoConnect, the user's change is dropped and the view model keeps its old value.
         boolean checked = binding.checkBox.isChecked();
         GhostBoxViewModel model = binding.ghostBoxModel;
         if (model != null) {
            MutableLiveData<Boolean> checkedData = model.autoConnect;
            if (checkedData != null) {
               // autoConnect is also registered under field id 11, so this write sets bit 11
               // (2048) and the checkbox is bound again on the next pass.
               checkedData.setValue(checked);
            }
         }
      }
   };

   public final ImageView resetButton;
   /**
    * Built with source id 1. _internalCallbackOnClick ignores the id, so every click it receives
    * does the same thing.
    */
   public final ClickListener clickHandler;

   static {
      SparseIntArray viewLookup = new SparseIntArray();
      viewLookup.put(com.zennolia.projectx.R.id.background, 18);
      viewIdToIndex = viewLookup;
   }

   public GhostBoxBinding(DataBindingComponent component, View view) {
       this(component, view, ViewDataBinding.D(view, 19, viewIdToIndex));
   }

   private GhostBoxBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The slot order passed here must match the superclass constructor's parameters. The panels
      // come from slots 1, 3 and 2, the twelve buttons from slots 12 to 15 and then 4 to 11, and
      // the checkbox from slot 17.
      super(component, view, (View)bindings[1], (View)bindings[3], (View)bindings[2], (GhostButton)bindings[12], (GhostButton)bindings[13], (GhostButton)bindings[14], (GhostButton)bindings[15], (GhostButton)bindings[4], (GhostButton)bindings[5], (GhostButton)bindings[6], (GhostButton)bindings[7], (GhostButton)bindings[8], (GhostButton)bindings[9], (GhostButton)bindings[10], (GhostButton)bindings[11], (CheckBox)bindings[17]);
      AppCompatImageView background = (AppCompatImageView)bindings[18];
      this.panelTop.setTag((Object)null);
      this.panelMiddle.setTag((Object)null);
      this.panelBottom.setTag((Object)null);
      this.ghostButton1.setTag((Object)null);
      this.ghostButton2.setTag((Object)null);
      this.ghostButton3.setTag((Object)null);
      this.ghostButton4.setTag((Object)null);
      this.ghostButton5.setTag((Object)null);
      this.ghostButton6.setTag((Object)null);
      this.ghostButton7.setTag((Object)null);
      this.ghostButton8.setTag((Object)null);
      this.ghostButton9.setTag((Object)null);
      this.ghostButton10.setTag((Object)null);
      this.ghostButton11.setTag((Object)null);
      this.ghostButton12.setTag((Object)null);
      this.checkBox.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Slot 16 is the reset image. It is held here rather than in the superclass because only
      // this binding attaches its click handler and enabled state.
      this.resetButton = (ImageView)bindings[16];
      this.resetButton.setTag((Object)null);
      view.setTag(com.zennolia.projectx.R.id.dataBinding, this);
      // Created before the first rebind is requested, so the initial executeBindings pass can
      // attach it to the reset image.
      this.clickHandler = new ClickListener(this, 1);
      synchronized (this) {
         // This overwrites the initial -1 with bit 19 alone. Every mask in executeBindings
         // includes bit 19, so the first pass reads all sources and attaches both listeners.
         this.dirtyFlags = 524288L;
      }
      this.requestRebind();
   }

   /**
    * Each onLiveDataNChanged method follows one pattern. For a change with fieldId 0 it sets bit N
    * (here bit 1, value 2, for channelStates entry 1) and reports the change as handled. Any other
    * fieldId returns false and leaves the flags untouched.
    */
   public final boolean onLiveData1Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      }
   }

   /**
    * Bit 10 (1024) belongs to the syncing source, which drives delete mode on all twelve buttons.
    */
   public final boolean onLiveData10Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1024L;
         }

         return true;
      }
   }

   /**
    * Bit 11 (2048) belongs to autoConnect, which drives only the checkbox's checked state.
    */
   public final boolean onLiveData11Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2048L;
         }

         return true;
      }
   }

   /**
    * Bit 12 (4096) belongs to a separate registration of deviceState, which drives only whether
    * the reset image is enabled.
    */
   public final boolean onLiveData12Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 4096L;
         }

         return true;
      }
   }

   public final boolean onLiveData13Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 8192L;
         }

         return true;
      }
   }

   public final boolean onLiveData14Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 16384L;
         }

         return true;
      }
   }

   public final boolean onLiveData15Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 32768L;
         }

         return true;
      }
   }

   public final boolean onLiveData16Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 65536L;
         }

         return true;
      }
   }

   /**
    * Bits 2 and 3 belong to channelStates entries 2 and 3, which feed buttons 3 and 4.
    */
   public final boolean onLiveData2Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      }
   }

   public final boolean onLiveData3Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      }
   }

   public final boolean onLiveData4Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      }
   }

   /**
    * Bit 5 (32) belongs to the busy source, which sets edit mode on all twelve buttons.
    */
   public final boolean onLiveData5Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      }
   }

   /**
    * Bits 4, 6, 8, 9 and 13 to 16 each belong to their own registration of deviceState, and each
    * feeds exactly one button.
    */
   public final boolean onLiveData6Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 64L;
         }

         return true;
      }
   }

   public final boolean onLiveData7Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      }
   }

   public final boolean onLiveData8Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      }
   }

   public final boolean onLiveData9Changed(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 512L;
         }

         return true;
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Reading and clearing under the lock means a change that arrives during this pass sets a
         // fresh bit for a later pass to pick up, instead of being wiped out.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      GhostButton.GhostButtonListener listener = this.buttonModel;
      GhostBoxViewModel model = this.ghostBoxModel;
      // Bits 17 (button listener) and 19 (first bind). If either is set, the listener is pushed to
      // every button.
      long listenerFlags = 0xa0000L & flags;

      boolean isController = false;
      boolean notController = false;
      boolean checkBoxEnabled = false;
      LightState key0 = null;
      LightState key1 = null;
      LightState key2 = null;
      LightState key3 = null;
      LightState key4 = null;
      LightState key5 = null;
      LightState key6 = null;
      LightState key7 = null;
      LightState key8 = null;
      LightState key9 = null;
      LightState key10 = null;
      LightState key11 = null;
      boolean editMode = false;
      boolean deleteMode = false;
      boolean checked = false;
      boolean connected = false;
      DeviceState button1State = null;
      DeviceState button2State = null;
      DeviceState button3State = null;
      DeviceState button4State = null;
      DeviceState button5State = null;
      DeviceState button6State = null;
      DeviceState button7State = null;
      DeviceState button8State = null;
      DeviceState button9State = null;
      DeviceState button10State = null;
      DeviceState button11State = null;
      DeviceState button12State = null;

      // 0xdffff covers bits 0 to 16, 18 and 19 but not 17. A change to the button listener alone
      // therefore skips every LiveData read.
      if ((flags & 0xdffffL) != 0L) {
         // Each block tests its own bit together with bits 18 and 19 (0xc0000). For example,
         // 0xc0001 runs on a deviceInfo change, on a new model or on the first bind.
         // Re-registering under the same field id makes a new model's LiveData take over from the
         // old one's.
         if ((flags & 0xc0001L) != 0L) {
            LiveData<?> deviceData = model != null ? model.deviceInfo : null;
            this.updateLiveDataRegistration(0, deviceData);
            // A null model, source or value leaves every derived value at its default: keys null,
            // checkbox disabled and device type null.
            DeviceListResponse device = deviceData != null ? (DeviceListResponse) deviceData.getValue() : null;
            List<?> keys = null;
            DeviceType deviceType = null;
            if (device != null) {
               keys = device.lightStates;
               checkBoxEnabled = device.enabled;
               deviceType = device.type;
            }
            // A non-null list must hold at least 12 entries, because indexes 0 to 11 are read and
            // List.get throws IndexOutOfBoundsException on a shorter list.
            if (keys != null) {
               key9 = (LightState) keys.get(9);
               key8 = (LightState) keys.get(8);
               key0 = (LightState) keys.get(0);
               key1 = (LightState) keys.get(1);
               key2 = (LightState) keys.get(2);
               key3 = (LightState) keys.get(3);
               key4 = (LightState) keys.get(4);
               key5 = (LightState) keys.get(5);
               key10 = (LightState) keys.get(10);
               key6 = (LightState) keys.get(6);
               key11 = (LightState) keys.get(11);
               key7 = (LightState) keys.get(7);
            }
            // A null device type counts as not a controller. In that case the middle and bottom
            // panels and the reset image are shown and the top panel is hidden.
            notController = deviceType != DeviceType.GHOST_BOX_CONTROLLER;
            isController = deviceType == DeviceType.GHOST_BOX_CONTROLLER;
         }
         if ((flags & 0xc0002L) != 0L) {
            // Entries 0 to 3 of channelStates feed buttons 1 to 4 (entry 0 is under field id 7).
            // The other eight buttons each read deviceState under their own field id.
            LiveData<?> stateData = model != null ? model.channelStates.get(1) : null;
            this.updateLiveDataRegistration(1, stateData);
            button2State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0004L) != 0L) {
            LiveData<?> stateData = model != null ? model.channelStates.get(2) : null;
            this.updateLiveDataRegistration(2, stateData);
            button3State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0008L) != 0L) {
            LiveData<?> stateData = model != null ? model.channelStates.get(3) : null;
            this.updateLiveDataRegistration(3, stateData);
            button4State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0010L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(4, stateData);
            button11State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0020L) != 0L) {
            LiveData<?> editModeData = model != null ? model.busy : null;
            this.updateLiveDataRegistration(5, editModeData);
            // safeUnbox turns a null Boolean into false, so a null model or an unset value leaves
            // edit mode off.
            editMode = ViewDataBinding.safeUnbox(editModeData != null ? (Boolean) editModeData.getValue() : null);
         }
         if ((flags & 0xc0040L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(6, stateData);
            button7State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0080L) != 0L) {
            LiveData<?> stateData = model != null ? model.channelStates.get(0) : null;
            this.updateLiveDataRegistration(7, stateData);
            button1State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0100L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(8, stateData);
            button5State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0200L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(9, stateData);
            button9State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc0400L) != 0L) {
            LiveData<?> deleteModeData = model != null ? model.syncing : null;
            this.updateLiveDataRegistration(10, deleteModeData);
            deleteMode = ViewDataBinding.safeUnbox(deleteModeData != null ? (Boolean) deleteModeData.getValue() : null);
         }
         if ((flags & 0xc0800L) != 0L) {
            LiveData<?> checkedData = model != null ? model.autoConnect : null;
            this.updateLiveDataRegistration(11, checkedData);
            checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.getValue() : null);
         }
         if ((flags & 0xc1000L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(12, stateData);
            // connected is true only for STATE_CONNECTED. A null value, or any other state,
            // disables the reset image.
            connected = (stateData != null ? (DeviceState) stateData.getValue() : null) == DeviceState.STATE_CONNECTED;
         }
         if ((flags & 0xc2000L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(13, stateData);
            button8State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc4000L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(14, stateData);
            button6State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xc8000L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(15, stateData);
            button10State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
         if ((flags & 0xd0000L) != 0L) {
            LiveData<?> stateData = model != null ? model.deviceState : null;
            this.updateLiveDataRegistration(16, stateData);
            button12State = stateData != null ? (DeviceState) stateData.getValue() : null;
         }
      }

      // Buttons 1 to 4 show keys 8 to 11 and buttons 5 to 12 show keys 0 to 7. With no list, every
      // button gets a null key.
      if ((flags & 0xc0001L) != 0L) {
         BindingAdapters.setVisible(this.panelTop, isController);
         BindingAdapters.setVisible(this.panelMiddle, notController);
         BindingAdapters.setVisible(this.panelBottom, notController);
         this.ghostButton1.setKeyPadKey(key8);
         this.ghostButton2.setKeyPadKey(key9);
         this.ghostButton3.setKeyPadKey(key10);
         this.ghostButton4.setKeyPadKey(key11);
         this.ghostButton5.setKeyPadKey(key0);
         this.ghostButton6.setKeyPadKey(key1);
         this.ghostButton7.setKeyPadKey(key2);
         this.ghostButton8.setKeyPadKey(key3);
         this.ghostButton9.setKeyPadKey(key4);
         this.ghostButton10.setKeyPadKey(key5);
         this.ghostButton11.setKeyPadKey(key6);
         this.ghostButton12.setKeyPadKey(key7);
         // The checkbox's enabled flag follows device.enabled and changes only when deviceInfo is
         // re-read, not when autoConnect changes.
         BindingAdapters.setEnabled(this.checkBox, checkBoxEnabled);
         BindingAdapters.setVisible(this.resetButton, notController);
      }
      if ((flags & 0xc0400L) != 0L) {
         this.ghostButton1.setDeleteMode(deleteMode);
         this.ghostButton2.setDeleteMode(deleteMode);
         this.ghostButton3.setDeleteMode(deleteMode);
         this.ghostButton4.setDeleteMode(deleteMode);
         this.ghostButton5.setDeleteMode(deleteMode);
         this.ghostButton6.setDeleteMode(deleteMode);
         this.ghostButton7.setDeleteMode(deleteMode);
         this.ghostButton8.setDeleteMode(deleteMode);
         this.ghostButton9.setDeleteMode(deleteMode);
         this.ghostButton10.setDeleteMode(deleteMode);
         this.ghostButton11.setDeleteMode(deleteMode);
         this.ghostButton12.setDeleteMode(deleteMode);
      }
      if ((flags & 0xc0080L) != 0L) {
         this.ghostButton1.setDeviceState(button1State);
      }
      if ((flags & 0xc0020L) != 0L) {
         this.ghostButton1.setEditMode(editMode);
         this.ghostButton2.setEditMode(editMode);
         this.ghostButton3.setEditMode(editMode);
         this.ghostButton4.setEditMode(editMode);
         this.ghostButton5.setEditMode(editMode);
         this.ghostButton6.setEditMode(editMode);
         this.ghostButton7.setEditMode(editMode);
         this.ghostButton8.setEditMode(editMode);
         this.ghostButton9.setEditMode(editMode);
         this.ghostButton10.setEditMode(editMode);
         this.ghostButton11.setEditMode(editMode);
         this.ghostButton12.setEditMode(editMode);
      }
      // A null listener is still pushed to all twelve buttons, in the same way as a non-null one.
      if (listenerFlags != 0L) {
         this.ghostButton1.setListener(listener);
         this.ghostButton2.setListener(listener);
         this.ghostButton3.setListener(listener);
         this.ghostButton4.setListener(listener);
         this.ghostButton5.setListener(listener);
         this.ghostButton6.setListener(listener);
         this.ghostButton7.setListener(listener);
         this.ghostButton8.setListener(listener);
         this.ghostButton9.setListener(listener);
         this.ghostButton10.setListener(listener);
         this.ghostButton11.setListener(listener);
         this.ghostButton12.setListener(listener);
      }
      if ((flags & 0xc0002L) != 0L) {
         this.ghostButton2.setDeviceState(button2State);
      }
      if ((flags & 0xc0004L) != 0L) {
         this.ghostButton3.setDeviceState(button3State);
      }
      if ((flags & 0xc0008L) != 0L) {
         this.ghostButton4.setDeviceState(button4State);
      }
      if ((flags & 0xc0100L) != 0L) {
         this.ghostButton5.setDeviceState(button5State);
      }
      if ((flags & 0xc4000L) != 0L) {
         this.ghostButton6.setDeviceState(button6State);
      }
      if ((flags & 0xc0040L) != 0L) {
         this.ghostButton7.setDeviceState(button7State);
      }
      if ((flags & 0xc2000L) != 0L) {
         this.ghostButton8.setDeviceState(button8State);
      }
      if ((flags & 0xc0200L) != 0L) {
         this.ghostButton9.setDeviceState(button9State);
      }
      if ((flags & 0xc8000L) != 0L) {
         this.ghostButton10.setDeviceState(button10State);
      }
      if ((flags & 0xc0010L) != 0L) {
         this.ghostButton11.setDeviceState(button11State);
      }
      if ((flags & 0xd0000L) != 0L) {
         this.ghostButton12.setDeviceState(button12State);
      }
      if ((flags & 0xc0800L) != 0L) {
         // The androidx adapter changes the view only when the value differs from the current
         // state. This keeps the write-back in checkBoxCheckedAttrChanged from looping.
         CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
      }
      // Bit 19 is set only by the constructor, so the checkbox listener and the click handler are
      // attached once. Neither depends on any data.
      if ((flags & 0x80000L) != 0L) {
         CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkBoxCheckedAttrChanged);
         this.resetButton.setOnClickListener(this.clickHandler);
      }
      // The reset image's enabled state is tied to its own deviceState registration (bit 12),
      // apart from the buttons' state bits.
      if ((flags & 0xc1000L) != 0L) {
         BindingAdapters.setEnabled(this.resetButton, connected);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any bit left set, including a variable or first-bind bit that no pass has consumed yet,
         // counts as pending.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Posts TRUE to showSyncDialogEvent for any source id or view. With no model set, the click
      // does nothing.
      GhostBoxViewModel model = this.ghostBoxModel;
      boolean hasModel;
      if (model != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      if (hasModel) {
         model.showSyncDialogEvent.post(Boolean.TRUE);
      }

   }

   @Override
   public final boolean E(Object object, int localFieldId, int fieldId) {
      // Routes a change by the local field id given to updateLiveDataRegistration. Id 0 is handled
      // inline and sets bit 0 for deviceInfo. Ids 1 to 16 go to their own methods, and any other
      // id is reported as unhandled.
      switch(localFieldId) {
      case 0:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      case 1:
         return this.onLiveData1Changed(fieldId);
      case 2:
         return this.onLiveData2Changed(fieldId);
      case 3:
         return this.onLiveData3Changed(fieldId);
      case 4:
         return this.onLiveData4Changed(fieldId);
      case 5:
         return this.onLiveData5Changed(fieldId);
      case 6:
         return this.onLiveData6Changed(fieldId);
      case 7:
         return this.onLiveData7Changed(fieldId);
      case 8:
         return this.onLiveData8Changed(fieldId);
      case 9:
         return this.onLiveData9Changed(fieldId);
      case 10:
         return this.onLiveData10Changed(fieldId);
      case 11:
         return this.onLiveData11Changed(fieldId);
      case 12:
         return this.onLiveData12Changed(fieldId);
      case 13:
         return this.onLiveData13Changed(fieldId);
      case 14:
         return this.onLiveData14Changed(fieldId);
      case 15:
         return this.onLiveData15Changed(fieldId);
      case 16:
         return this.onLiveData16Changed(fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void setButtonModel(GhostButton.GhostButtonListener listener) {
      this.buttonModel = listener;
      synchronized (this) {
         // Bit 17 makes the next pass push only the listener. notifyPropertyChanged uses id 3, the
         // same id that setVariable accepts for this variable.
         this.dirtyFlags |= 131072L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void setGhostBoxModel(GhostBoxViewModel model) {
      this.ghostBoxModel = model;
      synchronized (this) {
         // Bit 18 is in every source's mask, so a new model, even null, makes the next pass
         // re-read and re-register all seventeen sources.
         this.dirtyFlags |= 262144L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Only ids 3 and 9 are accepted. Any other id returns false and changes nothing. A value of
      // the wrong type for either id throws ClassCastException.
      boolean handled = true;
      if (3 == variableId) {
         this.setButtonModel((GhostButton.GhostButtonListener)value);
      } else if (9 == variableId) {
         this.setGhostBoxModel((GhostBoxViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }
}
