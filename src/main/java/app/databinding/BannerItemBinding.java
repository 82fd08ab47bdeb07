/*
 * Binds one home banner row: it shows the banner item's local image file and, when the row's root
 * view is tapped, opens the item's link as a VIEW intent through the home fragment. The setters
 * record each change as a bit in mDirtyFlags, and w() later uses those bits to decide which views
 * to refresh. Taps travel from the ClickListener built in the constructor into
 * _internalCallbackOnClick, which reads the handler that setBannerHandler stored.
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.BannerItem;
import com.zennolia.projectx.ui.home.BannerAdapter;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.widget.FrameClipImageView;

import app.callback.ClickListener;
import app.state.FragmentCallback;

import java.io.File;

public final class BannerItemBinding extends HomeBannerItemBinding
  implements ClickListener.Listener {
  /**
   * Bit 0x1 marks a new banner item, 0x2 a new handler and 0x4 the first binding pass. The
   * constructor replaces the -1 starting value with 4 so that the first pass runs.
   */
  public long mDirtyFlags = -1L;
  
  public final ConstraintLayout mboundView10;
  
  public final FrameClipImageView mboundView1;
  
  public final ClickListener mCallback39;
  
  public BannerItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    super(paramView, paramDataBindingComponent);
    Object[] arrayOfObject = ViewDataBinding.D(paramView, 2, null);
    ConstraintLayout constraintLayout = (ConstraintLayout)arrayOfObject[0];
    this.mboundView10 = constraintLayout;
    constraintLayout.setTag(null);
    FrameClipImageView frameClipImageView = (FrameClipImageView)arrayOfObject[1];
    this.mboundView1 = frameClipImageView;
    frameClipImageView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Id 1 comes back as the first argument of _internalCallbackOnClick. Only one view in this row
    // is clickable, so that id is never checked there.
    this.mCallback39 = new ClickListener(this, 1);
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    G();
  }
  
  @Override
  public final boolean A() {
    // Reports pending work whenever any dirty bit is still set.
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final boolean E(Object paramObject, int paramInt1, int paramInt2) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Id 8 stores the banner item and id 4 the handler. Any other id returns false to say this
    // layout does not use it.
    if (8 == paramInt) {
      this.mBannerItem = (BannerItem)paramObject;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      G();
    } else {
      if (4 != paramInt)
        return false; 
      setBannerHandler((BannerAdapter.BannerViewHolder)paramObject);
    } 
    return true;
  }
  
  public final void setBannerHandler(BannerAdapter.BannerViewHolder paramBannerViewHolder) {
    this.mListener = paramBannerViewHolder;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    G();
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    BannerAdapter.BannerViewHolder bannerViewHolder1 = this.mListener;
    boolean bool1 = false;
    if (bannerViewHolder1 != null)
      bool1 = true; 
    if (bool1) {
      // A null handler or a null adapter listener ends the tap with no effect. The link comes from
      // the item bound in the holder's binding at the moment of the tap.
      BannerAdapter.OnBannerClickListener onBannerClickListener = ((BannerAdapter) bannerViewHolder1.getBindingAdapter()).listener;
      if (onBannerClickListener != null) {
        BannerItem bannerItem = bannerViewHolder1.binding.mBannerItem;
        Fragment fragment = (HomeFragment)((FragmentCallback)onBannerClickListener).target;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(bannerItem.link));
        fragment.startActivity(intent);
      } 
    } 
  }
  
  @Override
  public final void w() {
    long l;
    // Flags are read and zeroed under the lock, so a setter that runs meanwhile re-marks its bit
    // for the next pass instead of losing it.
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    BannerItem bannerItem = this.mBannerItem;
    String str = null;
    // Mask 0x5 means a new item or the first pass. A null item or a missing localFile leaves str
    // null. Example: flags 4 after construction give 4 & 5 = 4, so the image is set with the
    // item's path or null.
    if ((0x5L & l) != 0L) {
      File file;
      if (bannerItem != null) {
        file = bannerItem.localFile;
      } else {
        file = null;
      } 
      if (file != null)
        str = file.getAbsolutePath(); 
    } 
    // The click listener is attached only on the first pass. A later pass with flags 1 refreshes
    // the image but skips this step. Bit 0x2 is never tested here, because the handler is read at
    // click time.
    if ((0x4L & l) != 0L)
      this.mboundView10.setOnClickListener(this.mCallback39); 
    if ((l & 0x5L) != 0L)
      BindingAdapters.setImage(this.mboundView1, str, null); 
  }
}
