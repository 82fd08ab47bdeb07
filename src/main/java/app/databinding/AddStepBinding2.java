/*
 * Connects an icon-selection layout to a ZalveVioSelectIconViewModel through a two-way text link
 * between the name input and the model's searchText LiveData. The constructor reads the layout
 * views from an array and hands some of them to the superclass. setVariable stores the model and E
 * records LiveData changes, each by OR-ing a bit into dirtyFlags under the object lock. w takes
 * and clears those bits, re-observes searchText, writes its value into the input and attaches the
 * callback on the first pass only. The callback's onChange carries typed text back into
 * searchText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;

public final class AddStepBinding2 extends FragmentZalveVioSelectIconBinding {
  /**
   * Maps layout view ids to the array index the private constructor reads each one from. Indices 0
   * to 2 are not listed here but are still read.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public final InverseBindingListener callback;
  
  // Dirty bits: 1 = search text LiveData, 2 = view model, 4 = initial binding
  public long dirtyFlags = -1L;
  
  static {
    viewIds.put(R.id.background, 3);
    viewIds.put(R.id.txt_save, 4);
    viewIds.put(R.id.txt_cancel, 5);
    viewIds.put(R.id.txt_device_types, 6);
    viewIds.put(R.id.txt_btn_icon, 7);
    viewIds.put(R.id.txt_title_custom_name, 8);
    viewIds.put(R.id.txt_or, 9);
    viewIds.put(R.id.rv_items, 10);
  }
  
  public AddStepBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The count 11 is one more than 10, the highest index the private constructor reads.
    this(paramDataBindingComponent, paramView, ViewDataBinding.D(paramView, 11, viewIds));
  }
  
  private AddStepBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, (AppCompatEditText)arrayOfObject[2], (RecyclerView)arrayOfObject[10], (TextView)arrayOfObject[5], (TextView)arrayOfObject[1], (TextView)arrayOfObject[4]);
    this.callback = new InverseBindingListener() {
        @Override
        public final void onChange() {
          // Copies the input's text into searchText only when both the model and that LiveData are
          // non-null. Otherwise the edit is not stored.
          String str = TextViewBindingAdapter.getTextString(AddStepBinding2.this.nameInput);
          ZalveVioSelectIconViewModel zalveVioSelectIconViewModel = AddStepBinding2.this.stepModel;
          boolean bool = true;
          if (zalveVioSelectIconViewModel != null)
            bool = true;
          else
            bool = false;
          if (bool) {
            MutableLiveData mutableLiveData = zalveVioSelectIconViewModel.searchText;
            if (mutableLiveData == null)
              bool = false;
            if (bool) {
              mutableLiveData.setValue(str);
              return;
            } 
          } 
        }
      };
    // Type checks of the views not held by the binding
    AppCompatImageView background = (AppCompatImageView)arrayOfObject[3];
    TextView txtBtnIcon = (TextView)arrayOfObject[7];
    TextView txtDeviceTypes = (TextView)arrayOfObject[6];
    TextView txtOr = (TextView)arrayOfObject[9];
    TextView txtTitleCustomName = (TextView)arrayOfObject[8];
    // Storing this binding under R.id.dataBinding on the root view lets it be looked up from that
    // view.
    this.nameInput.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    this.descriptionText.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Narrows the -1 start value to the initial bit, so the first w both sets the text and
      // attaches the callback.
      this.dirtyFlags = 4L;
    } 
    G();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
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
    // Only slot 0, where w registers searchText, is handled. Within it only change id 0 sets bit
    // 1, so E(x, 0, 3) returns false and leaves dirtyFlags unchanged.
    if (paramInt1 != 0)
      return false; 
    MutableLiveData searchText = (MutableLiveData)paramObject;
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
    // 9 is the only variable id accepted. A null model is stored too, and then w writes null text
    // and drops the LiveData registration.
    if (9 == paramInt) {
      this.stepModel = (ZalveVioSelectIconViewModel)paramObject;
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
    synchronized (this) {
      // Copying and zeroing under the lock means a bit set during this pass is kept for the next
      // one.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ZalveVioSelectIconViewModel zalveVioSelectIconViewModel = this.stepModel;
    String str = null;
    // Mask 7 matches any bit. For example, l = 2 after a model change re-reads the text, but 2 & 4
    // is 0, so the callback is not attached again.
    if ((l & 0x7L) != 0L) {
      LiveData<String> liveData;
      if (zalveVioSelectIconViewModel != null) {
        liveData = zalveVioSelectIconViewModel.searchText;
      } else {
        liveData = null;
      } 
      // Registering in slot 0 replaces the LiveData observed before, so an old model's searchText
      // stops triggering E.
      updateLiveDataRegistration(0, liveData);
      if (liveData != null)
        str = liveData.getValue(); 
    } 
    if ((0x7L & l) != 0L)
      TextViewBindingAdapter.setText(this.nameInput, str); 
    if ((l & 0x4L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.nameInput, this.callback);
      BindingAdapters.setEnabled(this.descriptionText, true);
    } 
    return;
  }
}
