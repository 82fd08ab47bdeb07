/*
 * Keeps ten mode images in step with the mode LiveData of a ZalveVioModeViewModel: image n is
 * selected when the current mode is PRISM_n or CYCLE_n. K stores the view model and E reacts to
 * changes of the observed mode LiveData. Both set dirty bits that w() consumes to recompute all
 * ten selection states. Each image has its own ClickListener carrying index n, and
 * _internalCallbackOnClick uses that index to pick PRISM_n or CYCLE_n, staying in the current
 * prism or cycle family.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;

import app.callback.ClickListener;
import lighting.LightMode;

/**
 * Binds the ten mode images to ZalveVioModeViewModel. Bits of dirtyFlags: 1 means the mode
 * LiveData changed, 2 means a new view model was set, and 4 means the first pass still has to
 * install the click listeners. Bits 8 and up are added only to the local copy inside w().
 */
public final class ZalveVioBinding4 extends ZalveVioPrismCycleBinding implements ClickListener.Listener {
   /**
    * Slots 11 to 13 of the view array hold background, btn_cancel and btn_select. Slots 1 to 10
    * are the image views handed to the base constructor.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Holds -1 until the constructor replaces it with 4. w() reads and clears it under the object
    * lock.
    */
   public long dirtyFlags = -1L;
   /**
    * Ten listeners, one per mode image. Each carries the index 1 to 10 that
    * _internalCallbackOnClick maps to mode n, and w() attaches callbackN to imgModeN.
    */
   public final ClickListener callback9;
   public final ClickListener callback5;
   public final ClickListener callback10;
   public final ClickListener callback6;
   public final ClickListener callback3;
   public final ClickListener callback7;
   public final ClickListener callback2;
   public final ClickListener callback8;
   public final ClickListener callback4;
   public final ClickListener callback1;

   static {
      viewIdMap.put(com.zennolia.projectx.R.id.background, 11);
      viewIdMap.put(com.zennolia.projectx.R.id.btn_cancel, 12);
      viewIdMap.put(com.zennolia.projectx.R.id.btn_select, 13);
   }

   public ZalveVioBinding4(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.D(root, 14, viewIdMap));
   }

   // Receives the views mapped from the layout so they can be passed to the base binding.
   private ZalveVioBinding4(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Buttons come from slots 12 and 13 and image views from slots 1 to 10, in the order the
      // base constructor takes them.
      super(
         bindingComponent,
         root,
         (Button)views[12],
         (Button)views[13],
         (AppCompatImageView)views[1],
         (AppCompatImageView)views[10],
         (AppCompatImageView)views[2],
         (AppCompatImageView)views[3],
         (AppCompatImageView)views[4],
         (AppCompatImageView)views[5],
         (AppCompatImageView)views[6],
         (AppCompatImageView)views[7],
         (AppCompatImageView)views[8],
         (AppCompatImageView)views[9]
      );
      AppCompatImageView background = (AppCompatImageView)views[11];
      this.imgMode1.setTag(null);
      this.imgMode10.setTag(null);
      this.imgMode2.setTag(null);
      this.imgMode3.setTag(null);
      this.imgMode4.setTag(null);
      this.imgMode5.setTag(null);
      this.imgMode6.setTag(null);
      this.imgMode7.setTag(null);
      this.imgMode8.setTag(null);
      this.imgMode9.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      // Stores this binding on the root view under the dataBinding key, so code holding only the
      // view can reach it.
      root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
      this.callback9 = new ClickListener(this, 9);
      this.callback5 = new ClickListener(this, 5);
      this.callback10 = new ClickListener(this, 10);
      this.callback6 = new ClickListener(this, 6);
      this.callback3 = new ClickListener(this, 3);
      this.callback7 = new ClickListener(this, 7);
      this.callback2 = new ClickListener(this, 2);
      this.callback8 = new ClickListener(this, 8);
      this.callback4 = new ClickListener(this, 4);
      this.callback1 = new ClickListener(this, 1);
      // Only bit 4 is set here, but w() tests mask 7, which includes it, so the first pass also
      // computes selection. With no view model the mode is null and all ten images get false.
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.G();
   }

   @Override
   public final boolean A() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean E(Object object, int localFieldId, int fieldId) {
      // Only local field 0 matters: the mode LiveData that w() passes to L with id 0. A change
      // with fieldId 0 sets bit 1, so the next pass reads the mode again; every other id returns
      // false.
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      } else {
         LiveData modeData = (LiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final boolean K(int variableId, Object variable) {
      boolean handled = false;
      // Only variable id 9 is accepted. It sets bit 2, which makes the next w() pass read the mode
      // LiveData of the new view model.
      if (9 == variableId) {
         this.viewModel = (ZalveVioModeViewModel)variable;
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         this.s(9);
         this.G();
         handled = true;
      }

      return handled;
   }

   @Override
   public final void _internalCallbackOnClick(int id, View view) {
      LightMode newMode;
      ZalveVioModeViewModel viewModel;
      // Cases 1 to 10 differ only in n. Each exits without change when the view model, its mode
      // LiveData or the current value is null; otherwise it keeps the current family. Example:
      // current PRISM_3 and a tap on image 7 gives PRISM_7, while current CYCLE_2 gives CYCLE_7.
      switch (id) {
         case 1:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_1;
                     } else {
                        newMode = LightMode.CYCLE_1;
                     }
                     break;
                  }
               }
            }

            return;
         case 2:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_2;
                     } else {
                        newMode = LightMode.CYCLE_2;
                     }
                     break;
                  }
               }
            }

            return;
         case 3:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_3;
                     } else {
                        newMode = LightMode.CYCLE_3;
                     }
                     break;
                  }
               }
            }

            return;
         case 4:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_4;
                     } else {
                        newMode = LightMode.CYCLE_4;
                     }
                     break;
                  }
               }
            }

            return;
         case 5:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_5;
                     } else {
                        newMode = LightMode.CYCLE_5;
                     }
                     break;
                  }
               }
            }

            return;
         case 6:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_6;
                     } else {
                        newMode = LightMode.CYCLE_6;
                     }
                     break;
                  }
               }
            }

            return;
         case 7:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_7;
                     } else {
                        newMode = LightMode.CYCLE_7;
                     }
                     break;
                  }
               }
            }

            return;
         case 8:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_8;
                     } else {
                        newMode = LightMode.CYCLE_8;
                     }
                     break;
                  }
               }
            }

            return;
         case 9:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_9;
                     } else {
                        newMode = LightMode.CYCLE_9;
                     }
                     break;
                  }
               }
            }

            return;
         case 10:
            viewModel = this.viewModel;
            if (viewModel != null) {
               LiveData modeData = viewModel.mode;
               if (modeData != null) {
                  LightMode current = (LightMode)modeData.getValue();
                  if (current != null) {
                     if (current.isPrism()) {
                        newMode = LightMode.PRISM_10;
                     } else {
                        newMode = LightMode.CYCLE_10;
                     }
                     break;
                  }
               }
            }

            return;
         // Ids outside 1 to 10 do nothing.
         default:
            return;
      }

      // Reached only through a break, so viewModel and newMode are both set here.
      viewModel.selectMode(newMode);
   }

   @Override
   public final void w() {
      // Reading and clearing happen in one locked step, so a change that arrives during this pass
      // sets bits for the next pass instead of being lost.
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ZalveVioModeViewModel viewModel = this.viewModel;
      // Stays null unless a view model is set and its LiveData holds a value.
      LightMode mode = null;
      boolean isPrism1 = false;
      boolean isPrism2 = false;
      boolean isPrism3 = false;
      boolean isPrism4 = false;
      boolean isPrism5 = false;
      boolean isPrism6 = false;
      boolean isPrism7 = false;
      boolean isPrism8 = false;
      boolean isPrism9 = false;
      boolean isPrism10 = false;
      // Mask 7 covers a mode change (1), a new view model (2) and the first pass (4). Without a
      // view model, null is passed to L and mode stays null.
      if ((dirtyFlags & 7L) != 0L) {
         LiveData modeData;
         if (viewModel != null) {
            modeData = viewModel.mode;
         } else {
            modeData = null;
         }

         this.L(0, modeData);
         if (modeData != null) {
            mode = (LightMode)modeData.getValue();
         }

         // Identity comparisons against the constants; a null mode makes all ten false.
         isPrism10 = mode == LightMode.PRISM_10;
         isPrism7 = mode == LightMode.PRISM_7;
         isPrism6 = mode == LightMode.PRISM_6;
         isPrism5 = mode == LightMode.PRISM_5;
         isPrism4 = mode == LightMode.PRISM_4;
         isPrism2 = mode == LightMode.PRISM_2;
         isPrism1 = mode == LightMode.PRISM_1;
         isPrism3 = mode == LightMode.PRISM_3;
         isPrism9 = mode == LightMode.PRISM_9;
         isPrism8 = mode == LightMode.PRISM_8;

         // Marks for each button whether the cycle check below still has to run.
         if ((dirtyFlags & 7L) != 0L) {
            // Bit pairs per image: 256/128 for image 10, 4194304/2097152 for 7, 262144/131072 for
            // 6, 4096/2048 for 5, 16/8 for 4, 65536/32768 for 2, 1024/512 for 1, 1048576/524288
            // for 3, 16384/8192 for 9 and 64/32 for 8. The higher bit means PRISM_n matched; the
            // lower means it did not.
            if (isPrism10) {
               dirtyFlags |= 256L;
            } else {
               dirtyFlags |= 128L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism7) {
               dirtyFlags |= 4194304L;
            } else {
               dirtyFlags |= 2097152L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism6) {
               dirtyFlags |= 262144L;
            } else {
               dirtyFlags |= 131072L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism5) {
               dirtyFlags |= 4096L;
            } else {
               dirtyFlags |= 2048L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism4) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism2) {
               dirtyFlags |= 65536L;
            } else {
               dirtyFlags |= 32768L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism1) {
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 512L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism3) {
               dirtyFlags |= 1048576L;
            } else {
               dirtyFlags |= 524288L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism9) {
               dirtyFlags |= 16384L;
            } else {
               dirtyFlags |= 8192L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (isPrism8) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }
      }

      // The cycle test counts only for images whose lower bit is set, that is, when PRISM_n did
      // not match. Example: mode CYCLE_6 leaves isPrism6 false and sets 131072, so selected6 is
      // true. These bits exist only in this local copy, so when no bit of mask 7 was set they are
      // all clear.
      boolean selected6 = (dirtyFlags & 131072L) != 0L && mode == LightMode.CYCLE_6;
      boolean selected5 = (dirtyFlags & 2048L) != 0L && mode == LightMode.CYCLE_5;
      boolean selected8 = (dirtyFlags & 32L) != 0L && mode == LightMode.CYCLE_8;
      boolean selected7 = (dirtyFlags & 2097152L) != 0L && mode == LightMode.CYCLE_7;
      boolean selected1 = (dirtyFlags & 512L) != 0L && mode == LightMode.CYCLE_1;
      boolean selected9 = (dirtyFlags & 8192L) != 0L && mode == LightMode.CYCLE_9;
      boolean selected10 = (dirtyFlags & 128L) != 0L && mode == LightMode.CYCLE_10;
      boolean selected4 = (dirtyFlags & 8L) != 0L && mode == LightMode.CYCLE_4;
      boolean selected2 = (dirtyFlags & 32768L) != 0L && mode == LightMode.CYCLE_2;
      boolean selected3 = (dirtyFlags & 524288L) != 0L && mode == LightMode.CYCLE_3;
      long modeChanged = dirtyFlags & 7L;
      if (modeChanged != 0L) {
         // A prism match turns the image on directly. Example: mode PRISM_4 sets bit 16 but not 8,
         // so selected4 starts false and becomes true here.
         if (isPrism4) {
            selected4 = true;
         }

         if (isPrism8) {
            selected8 = true;
         }

         if (isPrism10) {
            selected10 = true;
         }

         if (isPrism1) {
            selected1 = true;
         }

         if (isPrism5) {
            selected5 = true;
         }

         if (isPrism9) {
            selected9 = true;
         }

         if (isPrism2) {
            selected2 = true;
         }

         if (isPrism6) {
            selected6 = true;
         }

         if (isPrism3) {
            selected3 = true;
         }

         if (isPrism7) {
            selected7 = true;
         }
      } else {
         // When no mode-related bit is set, the selection block below is skipped, so these values
         // are not applied.
         selected10 = false;
         selected2 = false;
         selected4 = false;
         selected3 = false;
         selected5 = false;
         selected6 = false;
         selected7 = false;
         selected1 = false;
         selected8 = false;
         selected9 = false;
      }

      // Listeners are attached only on passes carrying bit 4, which the constructor sets once.
      if ((dirtyFlags & 4L) != 0L) {
         this.imgMode1.setOnClickListener(this.callback1);
         this.imgMode10.setOnClickListener(this.callback10);
         this.imgMode2.setOnClickListener(this.callback2);
         this.imgMode3.setOnClickListener(this.callback3);
         this.imgMode4.setOnClickListener(this.callback4);
         this.imgMode5.setOnClickListener(this.callback5);
         this.imgMode6.setOnClickListener(this.callback6);
         this.imgMode7.setOnClickListener(this.callback7);
         this.imgMode8.setOnClickListener(this.callback8);
         this.imgMode9.setOnClickListener(this.callback9);
      }

      // Writes all ten states together: the image whose index matches the mode's number gets true
      // and the others get false. A null mode gives false to all ten.
      if (modeChanged != 0L) {
         BindingAdapters.setSelected(this.imgMode1, selected1);
         BindingAdapters.setSelected(this.imgMode10, selected10);
         BindingAdapters.setSelected(this.imgMode2, selected2);
         BindingAdapters.setSelected(this.imgMode3, selected3);
         BindingAdapters.setSelected(this.imgMode4, selected4);
         BindingAdapters.setSelected(this.imgMode5, selected5);
         BindingAdapters.setSelected(this.imgMode6, selected6);
         BindingAdapters.setSelected(this.imgMode7, selected7);
         BindingAdapters.setSelected(this.imgMode8, selected8);
         BindingAdapters.setSelected(this.imgMode9, selected9);
      }
   }
}
