/*
 * Binds a twelve-key keypad layout to a GhostBoxViewModel2 and a GhostButton listener, pushing
 * LiveData values into the buttons, the checkbox and the delete icon. Every change is recorded as
 * one bit in dirtyFlags: the two setters and the change callback E set bits, and w takes and
 * clears the whole set under the lock, then re-reads and applies only the values whose masks meet
 * it. The checkbox is two-way: checkedListener writes its state into isBluetoothEnabled, which w
 * reads back to set it. _internalCallbackOnClick, the callback behind clickListener, posts to
 * showSyncDialogEvent when a model is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import relation.DeviceListResponse;
import app.model.LightState;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.widget.GhostButton;

import java.util.List;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class PresetItemBindingImpl extends VirtualKeypadBinding implements ClickListener.Listener {
   /**
    * Gives the two layout ids that have no dedicated field fixed slots, 18 and 19, in the 20-entry
    * bindings array built by the public constructor.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Attached to the checkbox only on a pass that sees bit 524288. It writes into the model's
    * isBluetoothEnabled, which w reads back as observed field 11.
    */
   public final InverseBindingListener checkedListener;
   /**
    * Bit layout: bits 0–16 (1 through 65536) mark observed LiveData fields 0–16, 131072 marks
    * keyModel, 262144 marks keypadModel, and 524288 marks the one-time listener setup. Every
    * access is made under the lock on this.
    */
   public long dirtyFlags;
   public final ImageView deleteIcon;
   /**
    * Built with this binding as its ClickListener.Listener and source id 1, and set on the delete
    * icon during the first pass.
    */
   public final ClickListener clickListener;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(com.zennolia.projectx.R.id.background, 18);
      sViewsWithIds.put(com.zennolia.projectx.R.id.textView2, 19);
   }

   /**
    * Collects 20 view references, slots 0–19, from the inflated view and hands them to the private
    * constructor, which casts each slot to its expected view type.
    */
   public PresetItemBindingImpl(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.D(view, 20, sViewsWithIds));
   }

   private PresetItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Slots 1–15 and 17 go to the superclass fields. Slots 0, 16, 18 and 19 are handled below.
      super(
         component, view, (View)bindings[1], (View)bindings[3], (View)bindings[2], (GhostButton)bindings[12], (GhostButton)bindings[13], (GhostButton)bindings[14], (GhostButton)bindings[15], (GhostButton)bindings[4], (GhostButton)bindings[5], (GhostButton)bindings[6], (GhostButton)bindings[7], (GhostButton)bindings[8], (GhostButton)bindings[9], (GhostButton)bindings[10], (GhostButton)bindings[11], (CheckBox)bindings[17]
      );
      this.checkedListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            PresetItemBindingImpl binding = PresetItemBindingImpl.this;
            boolean checked = binding.checkBox.isChecked();
            GhostBoxViewModel2 model = binding.keypadModel;
            // If either keypadModel or its isBluetoothEnabled is null, the toggle is not written
            // anywhere.
            if (model != null) {
               MutableLiveData<Boolean> enabledData = model.isBluetoothEnabled;
               if (enabledData != null) {
                  enabledData.setValue(checked);
               }
            }
         }
      };
      this.dirtyFlags = -1L;
      AppCompatImageView backgroundView = (AppCompatImageView)bindings[18];
      TextView textView = (TextView)bindings[19];
      this.rootView.setTag(null);
      this.panelView.setTag(null);
      this.footerView.setTag(null);
      this.keyButton1.setTag(null);
      this.keyButton2.setTag(null);
      this.keyButton3.setTag(null);
      this.keyButton4.setTag(null);
      this.keyButton5.setTag(null);
      this.keyButton6.setTag(null);
      this.keyButton7.setTag(null);
      this.keyButton8.setTag(null);
      this.keyButton9.setTag(null);
      this.keyButton10.setTag(null);
      this.keyButton11.setTag(null);
      this.keyButton12.setTag(null);
      this.checkBox.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      ImageView icon = (ImageView)bindings[16];
      this.deleteIcon = icon;
      icon.setTag(null);
      view.setTag(com.zennolia.projectx.R.id.dataBinding, this);
      // This is the only ClickListener created, and _internalCallbackOnClick does not look at the
      // source id, so id 1 does not select any behaviour.
      this.clickListener = new ClickListener(this, 1);
      // Flag 524288 makes the next pass attach the checkbox and click listeners.
      synchronized (this) {
         // Every view-update mask in w contains 524288, so this single bit also makes the first
         // pass read every observed value and set every view, not only the listeners.
         this.dirtyFlags = 524288L;
      }

      this.G();
   }

   /**
    * Reports pending work: true while any dirty bit is set. For example, it returns true after
    * setKeypadModel leaves 262144, until w clears the flags.
    */
   @Override
   public final boolean A() {
      synchronized (this) {
         long flags = this.dirtyFlags;
         boolean pending = false;
         if (flags != 0L) {
            pending = true;
         }

         return pending;
      }
   }

   /**
    * Turns a change on observed field fieldId into dirty bit 1 << fieldId, but only when changeId
    * is 0. Field 0 is the keypadInfo LiveData, which w passes to L with index 0. Ids 1–16 go to
    * onChangeItemN, and any other id returns false, so nothing is marked.
    */
   @Override
   public final boolean E(Object field, int fieldId, int changeId) {
      boolean changed = false;
      switch (fieldId) {
         case 0:
            if (changeId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
                  changed = true;
               }
            }

            return changed;
         case 1:
            return this.onChangeItem1(changeId);
         case 2:
            return this.onChangeItem2(changeId);
         case 3:
            return this.onChangeItem3(changeId);
         case 4:
            return this.onChangeItem4(changeId);
         case 5:
            return this.onChangeItem5(changeId);
         case 6:
            return this.onChangeItem6(changeId);
         case 7:
            return this.onChangeItem7(changeId);
         case 8:
            return this.onChangeItem8(changeId);
         case 9:
            return this.onChangeItem9(changeId);
         case 10:
            return this.onChangeItem10(changeId);
         case 11:
            return this.onChangeItem11(changeId);
         case 12:
            return this.onChangeItem12(changeId);
         case 13:
            return this.onChangeItem13(changeId);
         case 14:
            return this.onChangeItem14(changeId);
         case 15:
            return this.onChangeItem15(changeId);
         case 16:
            return this.onChangeItem16(changeId);
         default:
            return false;
      }
   }

   /**
    * Every onChangeItemN follows this pattern with bit 1 << N. Here N = 1 gives 2, which w tests
    * through mask 786434 to refresh keyButton2 from nodeStates.get(9).
    */
   public final boolean onChangeItem1(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * 1 << 10 = 1024, the bit for isConnecting. It is part of mask 787456, which resets delete mode
    * on all twelve buttons.
    */
   public final boolean onChangeItem10(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1024L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * 1 << 11 = 2048, the bit for isBluetoothEnabled. Mask 788480 then updates the checkbox's
    * checked state.
    */
   public final boolean onChangeItem11(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2048L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * 1 << 12 = 4096, the bit for connectionState. Mask 790528 then updates whether the delete icon
    * is enabled.
    */
   public final boolean onChangeItem12(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4096L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * 1 << 13 = 8192, the bit for nodeStates.get(3). It drives keyButton8 through mask 794624.
    */
   public final boolean onChangeItem13(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8192L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem14(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16384L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem15(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32768L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * 1 << 16 = 65536, the bit for nodeStates.get(7). It drives keyButton12 through mask 851968.
    */
   public final boolean onChangeItem16(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 65536L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem2(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem3(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem4(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * 1 << 5 = 32, the bit for isLoading. It sets edit mode on all buttons through mask 786464.
    */
   public final boolean onChangeItem5(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem6(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem7(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem8(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 256L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem9(int changeId) {
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 512L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Posts Boolean.TRUE to showSyncDialogEvent only when keypadModel is non-null. With no model
    * the click is dropped, and sourceId is never read.
    */
   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      GhostBoxViewModel2 model = this.keypadModel;
      boolean notify = false;
      boolean hasModel;
      if (model != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      if (hasModel) {
         notify = true;
      }

      if (notify) {
         model.showSyncDialogEvent.post(Boolean.TRUE);
      }
   }

   /**
    * Marks bit 131072 and then calls s(3) and G(). Id 3 is the same id K maps to this setter. Only
    * the listener step in w (mask 655360) reacts to this bit alone.
    */
   @Override
   public final void setKeyModel(GhostButton.GhostButtonListener listener) {
      this.keyModel = listener;
      synchronized (this) {
         this.dirtyFlags |= 131072L;
      }

      this.s(3);
      this.G();
   }

   /**
    * Marks bit 262144. Because every mask in w includes it, a new model, or null, re-reads every
    * LiveData and re-applies every view.
    */
   @Override
   public final void setKeypadModel(GhostBoxViewModel2 model) {
      this.keypadModel = model;
      synchronized (this) {
         this.dirtyFlags |= 262144L;
      }

      this.s(9);
      this.G();
   }

   /**
    * Dispatches a generic variable set: id 3 goes to setKeyModel and id 9 goes to setKeypadModel,
    * and any other id returns false. The value is cast unchecked, so a wrong type for id 3 or 9
    * throws ClassCastException.
    */
   @Override
   public final boolean K(int variableId, Object value) {
      if (3 == variableId) {
         this.setKeyModel((GhostButton.GhostButtonListener)value);
      } else {
         if (9 != variableId) {
            return false;
         }

         this.setKeypadModel((GhostBoxViewModel2)value);
      }

      return true;
   }

   /**
    * Runs one update pass. It takes and clears the dirty bits, reads each LiveData whose bit (or
    * 262144 or 524288) is set, passes it to L with the index E uses for that bit, and then pushes
    * the values into the views. Read and apply are guarded by the same mask, so a value computed
    * as a default is never applied.
    */
   @Override
   public final void w() {
      long flags;
      // Taking and clearing the bits together under the lock means a change that arrives during
      // this pass sets a fresh bit for the next pass instead of being wiped.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      GhostButton.GhostButtonListener listener = this.keyModel;
      GhostBoxViewModel2 model = this.keypadModel;
      // Starts at null here because the read of nodeStates.get(7) below has no else branch, unlike
      // the other states.
      DeviceState keyState7 = null;
      // 655360 = 524288 | 131072, so listeners are pushed to the buttons on the first pass and
      // whenever keyModel changes.
      long listenerFlags = 655360L & flags;
      DeviceState keyState0;
      DeviceState keyState1;
      DeviceState keyState2;
      DeviceState keyState3;
      DeviceState keyState4;
      DeviceState keyState5;
      DeviceState keyState6;
      DeviceState keyState8;
      DeviceState keyState9;
      DeviceState keyState10;
      DeviceState keyState11;
      LightState key0;
      LightState key1;
      LightState key2;
      LightState key3;
      LightState key4;
      LightState key5;
      LightState key6;
      LightState key7;
      LightState key8;
      LightState key9;
      LightState key10;
      LightState key11;
      boolean checkBoxEnabled;
      boolean notController;
      boolean isController;
      boolean editMode;
      boolean deleteMode;
      boolean checked;
      boolean connected;
      // 917503 covers every bit except 131072, so a pass caused only by setKeyModel skips all the
      // LiveData reads.
      if ((flags & 917503L) != 0L) {
         // 786433 = 1 | 262144 | 524288: keypadInfo changed, the model was replaced, or this is
         // the first pass.
         if ((flags & 786433L) != 0L) {
            LiveData keypadInfoData;
            if (model != null) {
               keypadInfoData = model.keypadInfo;
            } else {
               keypadInfoData = null;
            }

            super.L(0, keypadInfoData);
            DeviceListResponse keypadInfo;
            if (keypadInfoData != null) {
               keypadInfo = (DeviceListResponse)keypadInfoData.getValue();
            } else {
               keypadInfo = null;
            }

            List keys;
            DeviceType deviceType;
            // With no keypadInfo value, the checkbox ends up disabled, all twelve keys are null,
            // and the device type is null.
            if (keypadInfo != null) {
               keys = keypadInfo.lightStates;
               checkBoxEnabled = keypadInfo.enabled;
               deviceType = keypadInfo.type;
            } else {
               deviceType = null;
               keys = null;
               checkBoxEnabled = false;
            }

            // A non-null list must hold at least 12 entries, indices 0–11, or get throws
            // IndexOutOfBoundsException.
            if (keys != null) {
               key9 = (LightState)keys.get(9);
               key8 = (LightState)keys.get(8);
               key0 = (LightState)keys.get(0);
               key1 = (LightState)keys.get(1);
               key2 = (LightState)keys.get(2);
               key3 = (LightState)keys.get(3);
               key4 = (LightState)keys.get(4);
               key5 = (LightState)keys.get(5);
               key10 = (LightState)keys.get(10);
               key6 = (LightState)keys.get(6);
               key11 = (LightState)keys.get(11);
               key7 = (LightState)keys.get(7);
            } else {
               key7 = null;
               key9 = null;
               key8 = null;
               key0 = null;
               key1 = null;
               key2 = null;
               key3 = null;
               key4 = null;
               key5 = null;
               key10 = null;
               key6 = null;
               key11 = null;
            }

            // A null deviceType gives notController = true and isController = false, the same as
            // any type other than GHOST_BOX_CONTROLLER.
            DeviceType controllerType = DeviceType.GHOST_BOX_CONTROLLER;
            notController = deviceType != controllerType;
            isController = deviceType == controllerType;
         } else {
            // These defaults are never shown, because the matching apply step at mask 786433 is
            // skipped whenever this branch runs.
            key7 = null;
            key9 = null;
            key8 = null;
            key0 = null;
            key1 = null;
            key2 = null;
            key3 = null;
            key4 = null;
            key5 = null;
            key10 = null;
            key6 = null;
            key11 = null;
            isController = false;
            checkBoxEnabled = false;
            notController = false;
         }

         // Each block below follows this shape: mask = 786432 | 1 << id. Here id 1 gives 786434,
         // and the value read from nodeStates.get(9) later goes to keyButton2.
         if ((flags & 786434L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(9);
            } else {
               stateData = null;
            }

            super.L(1, stateData);
            if (stateData != null) {
               keyState9 = (DeviceState)stateData.getValue();
            } else {
               keyState9 = null;
            }
         } else {
            keyState9 = null;
         }

         if ((flags & 786436L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(10);
            } else {
               stateData = null;
            }

            super.L(2, stateData);
            if (stateData != null) {
               keyState10 = (DeviceState)stateData.getValue();
            } else {
               keyState10 = null;
            }
         } else {
            keyState10 = null;
         }

         if ((flags & 786440L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(11);
            } else {
               stateData = null;
            }

            super.L(3, stateData);
            if (stateData != null) {
               keyState11 = (DeviceState)stateData.getValue();
            } else {
               keyState11 = null;
            }
         } else {
            keyState11 = null;
         }

         if ((flags & 786448L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(6);
            } else {
               stateData = null;
            }

            super.L(4, stateData);
            if (stateData != null) {
               keyState6 = (DeviceState)stateData.getValue();
            } else {
               keyState6 = null;
            }
         } else {
            keyState6 = null;
         }

         // Field 5 (bit 32) reads isLoading into editMode. A null model or LiveData leaves
         // editMode false.
         if ((flags & 786464L) != 0L) {
            LiveData editModeData;
            if (model != null) {
               editModeData = model.isLoading;
            } else {
               editModeData = null;
            }

            super.L(5, editModeData);
            editMode = ViewDataBinding.I(editModeData != null ? (Boolean)editModeData.getValue() : null);
         } else {
            editMode = false;
         }

         if ((flags & 786496L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(2);
            } else {
               stateData = null;
            }

            super.L(6, stateData);
            if (stateData != null) {
               keyState2 = (DeviceState)stateData.getValue();
            } else {
               keyState2 = null;
            }
         } else {
            keyState2 = null;
         }

         if ((flags & 786560L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(8);
            } else {
               stateData = null;
            }

            super.L(7, stateData);
            if (stateData != null) {
               keyState8 = (DeviceState)stateData.getValue();
            } else {
               keyState8 = null;
            }
         } else {
            keyState8 = null;
         }

         if ((flags & 786688L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(0);
            } else {
               stateData = null;
            }

            super.L(8, stateData);
            if (stateData != null) {
               keyState0 = (DeviceState)stateData.getValue();
            } else {
               keyState0 = null;
            }
         } else {
            keyState0 = null;
         }

         if ((flags & 786944L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(4);
            } else {
               stateData = null;
            }

            super.L(9, stateData);
            if (stateData != null) {
               keyState4 = (DeviceState)stateData.getValue();
            } else {
               keyState4 = null;
            }
         } else {
            keyState4 = null;
         }

         // Field 10 (bit 1024) reads isConnecting into deleteMode.
         if ((flags & 787456L) != 0L) {
            LiveData deleteModeData;
            if (model != null) {
               deleteModeData = model.isConnecting;
            } else {
               deleteModeData = null;
            }

            super.L(10, deleteModeData);
            deleteMode = ViewDataBinding.I(deleteModeData != null ? (Boolean)deleteModeData.getValue() : null);
         } else {
            deleteMode = false;
         }

         if ((flags & 788480L) != 0L) {
            LiveData enabledData;
            if (model != null) {
               enabledData = model.isBluetoothEnabled;
            } else {
               enabledData = null;
            }

            super.L(11, enabledData);
            checked = ViewDataBinding.I(enabledData != null ? (Boolean)enabledData.getValue() : null);
         } else {
            checked = false;
         }

         if ((flags & 790528L) != 0L) {
            LiveData connectionData;
            if (model != null) {
               connectionData = model.connectionState;
            } else {
               connectionData = null;
            }

            super.L(12, connectionData);
            // connected is true only when the value equals STATE_CONNECTED. A null model, null
            // LiveData, null value or any other state gives false.
            if ((connectionData != null ? (DeviceState)connectionData.getValue() : null) == DeviceState.STATE_CONNECTED) {
               connected = true;
            } else {
               connected = false;
            }
         } else {
            connected = false;
         }

         if ((flags & 794624L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(3);
            } else {
               stateData = null;
            }

            super.L(13, stateData);
            if (stateData != null) {
               keyState3 = (DeviceState)stateData.getValue();
            } else {
               keyState3 = null;
            }
         } else {
            keyState3 = null;
         }

         if ((flags & 802816L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(1);
            } else {
               stateData = null;
            }

            super.L(14, stateData);
            if (stateData != null) {
               keyState1 = (DeviceState)stateData.getValue();
            } else {
               keyState1 = null;
            }
         } else {
            keyState1 = null;
         }

         if ((flags & 819200L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(5);
            } else {
               stateData = null;
            }

            super.L(15, stateData);
            if (stateData != null) {
               keyState5 = (DeviceState)stateData.getValue();
            } else {
               keyState5 = null;
            }
         } else {
            keyState5 = null;
         }

         if ((flags & 851968L) != 0L) {
            LiveData stateData;
            if (model != null) {
               stateData = model.nodeStates.get(7);
            } else {
               stateData = null;
            }

            super.L(16, stateData);
            if (stateData != null) {
               keyState7 = (DeviceState)stateData.getValue();
            }
         }
      } else {
         // Reached when the only bit set is 131072. Every value is defaulted, but no apply step
         // below matches, so only the listener step runs.
         key3 = null;
         key6 = null;
         key5 = null;
         key2 = null;
         key1 = null;
         key8 = null;
         key9 = null;
         key10 = null;
         key11 = null;
         key4 = null;
         key0 = null;
         key7 = null;
         keyState8 = null;
         keyState9 = null;
         keyState10 = null;
         keyState11 = null;
         keyState0 = null;
         keyState1 = null;
         keyState2 = null;
         keyState3 = null;
         keyState4 = null;
         keyState5 = null;
         keyState6 = null;
         keyState7 = null;
         notController = false;
         isController = false;
         connected = false;
         checked = false;
         editMode = false;
         deleteMode = false;
         checkBoxEnabled = false;
      }

      // Buttons 1–4 take keys 8–11 and buttons 5–12 take keys 0–7. For example, keyButton6 gets
      // keys.get(1), and its state comes from nodeStates.get(1) under mask 802816.
      if ((flags & 786433L) != 0L) {
         BindingAdapters.setVisible(this.rootView, isController);
         BindingAdapters.setVisible(this.panelView, notController);
         BindingAdapters.setVisible(this.footerView, notController);
         // A null key, from a missing keypadInfo value, is passed straight to setKeyPadKey.
         this.keyButton1.setKeyPadKey(key8);
         this.keyButton2.setKeyPadKey(key9);
         this.keyButton3.setKeyPadKey(key10);
         this.keyButton4.setKeyPadKey(key11);
         this.keyButton5.setKeyPadKey(key0);
         this.keyButton6.setKeyPadKey(key1);
         this.keyButton7.setKeyPadKey(key2);
         this.keyButton8.setKeyPadKey(key3);
         this.keyButton9.setKeyPadKey(key4);
         this.keyButton10.setKeyPadKey(key5);
         this.keyButton11.setKeyPadKey(key6);
         this.keyButton12.setKeyPadKey(key7);
         BindingAdapters.setEnabled(this.checkBox, checkBoxEnabled);
         BindingAdapters.setVisible(this.deleteIcon, notController);
      }

      if ((flags & 787456L) != 0L) {
         this.keyButton1.setDeleteMode(deleteMode);
         this.keyButton2.setDeleteMode(deleteMode);
         this.keyButton3.setDeleteMode(deleteMode);
         this.keyButton4.setDeleteMode(deleteMode);
         this.keyButton5.setDeleteMode(deleteMode);
         this.keyButton6.setDeleteMode(deleteMode);
         this.keyButton7.setDeleteMode(deleteMode);
         this.keyButton8.setDeleteMode(deleteMode);
         this.keyButton9.setDeleteMode(deleteMode);
         this.keyButton10.setDeleteMode(deleteMode);
         this.keyButton11.setDeleteMode(deleteMode);
         this.keyButton12.setDeleteMode(deleteMode);
      }

      // keyButton1's state comes from nodeStates.get(8), the same index as its key, under field 7
      // (bit 128).
      if ((flags & 786560L) != 0L) {
         this.keyButton1.setDeviceState(keyState8);
      }

      if ((flags & 786464L) != 0L) {
         this.keyButton1.setEditMode(editMode);
         this.keyButton2.setEditMode(editMode);
         this.keyButton3.setEditMode(editMode);
         this.keyButton4.setEditMode(editMode);
         this.keyButton5.setEditMode(editMode);
         this.keyButton6.setEditMode(editMode);
         this.keyButton7.setEditMode(editMode);
         this.keyButton8.setEditMode(editMode);
         this.keyButton9.setEditMode(editMode);
         this.keyButton10.setEditMode(editMode);
         this.keyButton11.setEditMode(editMode);
         this.keyButton12.setEditMode(editMode);
      }

      // The same listener instance, or null, goes to all twelve buttons.
      if (listenerFlags != 0L) {
         this.keyButton1.setListener(listener);
         this.keyButton2.setListener(listener);
         this.keyButton3.setListener(listener);
         this.keyButton4.setListener(listener);
         this.keyButton5.setListener(listener);
         this.keyButton6.setListener(listener);
         this.keyButton7.setListener(listener);
         this.keyButton8.setListener(listener);
         this.keyButton9.setListener(listener);
         this.keyButton10.setListener(listener);
         this.keyButton11.setListener(listener);
         this.keyButton12.setListener(listener);
      }

      if ((flags & 786434L) != 0L) {
         this.keyButton2.setDeviceState(keyState9);
      }

      if ((flags & 786436L) != 0L) {
         this.keyButton3.setDeviceState(keyState10);
      }

      if ((flags & 786440L) != 0L) {
         this.keyButton4.setDeviceState(keyState11);
      }

      if ((flags & 786688L) != 0L) {
         this.keyButton5.setDeviceState(keyState0);
      }

      if ((flags & 802816L) != 0L) {
         this.keyButton6.setDeviceState(keyState1);
      }

      if ((flags & 786496L) != 0L) {
         this.keyButton7.setDeviceState(keyState2);
      }

      if ((flags & 794624L) != 0L) {
         this.keyButton8.setDeviceState(keyState3);
      }

      if ((flags & 786944L) != 0L) {
         this.keyButton9.setDeviceState(keyState4);
      }

      if ((flags & 819200L) != 0L) {
         this.keyButton10.setDeviceState(keyState5);
      }

      if ((flags & 786448L) != 0L) {
         this.keyButton11.setDeviceState(keyState6);
      }

      if ((flags & 851968L) != 0L) {
         this.keyButton12.setDeviceState(keyState7);
      }

      // Setting checked here can fire checkedListener, which writes the same value back into
      // isBluetoothEnabled.
      if ((flags & 788480L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
      }

      // Only the constructor sets bit 524288, so the checkbox and click listeners are attached
      // once, on the first pass, and are not re-attached later.
      if ((flags & 524288L) != 0L) {
         CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener);
         this.deleteIcon.setOnClickListener(this.clickListener);
      }

      // The delete icon is enabled only while connectionState is STATE_CONNECTED. Its click
      // listener posts showSyncDialogEvent through _internalCallbackOnClick.
      if ((flags & 790528L) != 0L) {
         BindingAdapters.setEnabled(this.deleteIcon, connected);
      }

   }
}
