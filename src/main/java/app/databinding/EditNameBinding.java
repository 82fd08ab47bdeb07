/*
 * Connects a layout with a name input to a MessageViewModel, linking that input both ways with the
 * model's message LiveData. The constructor sets bit 4, and setVariable and E OR in bits 2 and 1
 * under the lock. w clears the bits, re-observes message, writes its value into presetNameInput
 * and attaches the callback on the first pass only. The callback's onChange copies typed text back
 * into message, which then reaches E and sets bit 1 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.menu.MessageViewModel;
import com.zennolia.projectx.R;

public final class EditNameBinding extends FragmentMenuSavePresetBinding {
  public static final SparseIntArray viewIds;
  
  public final InverseBindingListener callback;
  
  // Dirty bits: 1 = message LiveData, 2 = view model, 4 = initial binding
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    // Indices 0 and 1 are absent here but are still read by the private constructor.
    sparseIntArray.put(R.id.background, 2);
    viewIds.put(R.id.btn_save, 3);
    viewIds.put(R.id.btn_cancel, 4);
  }
  
  public EditNameBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The count 5 is one more than 4, the highest index the private constructor reads.
    this(paramDataBindingComponent, paramView, ViewDataBinding.D(paramView, 5, viewIds));
  }
  
  private EditNameBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, (Button)arrayOfObject[4], (Button)arrayOfObject[3], (AppCompatEditText)arrayOfObject[1]);
    this.callback = new InverseBindingListener() {
        @Override
        public final void onChange() {
          // The text is written into message only when both the view model and message are
          // non-null. Otherwise nothing is stored.
          String str = TextViewBindingAdapter.getTextString(EditNameBinding.this.presetNameInput);
          MessageViewModel messageViewModel = EditNameBinding.this.viewModel;
          boolean bool = true;
          if (messageViewModel != null)
            bool = true;
          else
            bool = false;
          if (bool) {
            MutableLiveData mutableLiveData = messageViewModel.message;
            if (mutableLiveData == null)
              bool = false;
            if (bool) {
              mutableLiveData.setValue(str);
              return;
            } 
          } 
        }
      };
    // Type check of the view not held by the binding
    AppCompatImageView background = (AppCompatImageView)arrayOfObject[2];
    this.presetNameInput.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Starting from only the initial bit makes the first w also attach the callback.
      this.dirtyFlags = 4L;
    } 
    G();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      // Stays true from the -1 start value until a w pass zeroes every bit.
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final boolean E(Object paramObject, int paramInt1, int paramInt2) {
    boolean bool = false;
    // Only LiveData slot 0 with change id 0 marks bit 1. Any other pair returns false.
    if (paramInt1 != 0)
      return false; 
    MutableLiveData message = (MutableLiveData)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        bool = true;
      } 
    } 
    return bool;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Any id other than 9 is rejected and leaves viewModel unchanged. A null view model is
    // accepted.
    if (9 == paramInt) {
      this.viewModel = (MessageViewModel)paramObject;
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      notifyPropertyChanged(9);
      G();
      return true;
    } 
    return false;
  }
  
  @Override
  public final void w() {
    long l;
    // Snapshot and reset happen together under the lock, so flags set by concurrent calls are not
    // lost.
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    MessageViewModel messageViewModel = this.viewModel;
    String str = null;
    if ((l & 0x7L) != 0L) {
      LiveData<String> liveData;
      if (messageViewModel != null) {
        liveData = messageViewModel.message;
      } else {
        liveData = null;
      } 
      // Re-registering slot 0 on each pass follows a replaced view model to its own message
      // LiveData.
      updateLiveDataRegistration(0, liveData);
      if (liveData != null)
        str = liveData.getValue(); 
    } 
    if ((0x7L & l) != 0L)
      TextViewBindingAdapter.setText(this.presetNameInput, str); 
    // Bit 4 is set only by the constructor, so the callback is attached once. For example, l = 2
    // skips this step.
    if ((l & 0x4L) != 0L)
      TextViewBindingAdapter.setTextWatcher(this.presetNameInput, this.callback); 
    return;
  }
}
