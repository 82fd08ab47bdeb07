/*
 * A LiveData observer for HomeFragment whose behaviour depends on the kind given at construction.
 * Kind 0 treats the emitted value as a BannerItem array and hands it to the fragment's banner
 * adapter. Any other kind treats the value as a HomeDeviceAdapter.DeviceItem and shows a
 * non-cancelable delete-confirmation dialog. That dialog's right button closes it through
 * HomeClickListener kind 0, and its left button passes the device and the dialog to
 * HeadLightClickListener.
 */
package app.devicesetup;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.headlight.HeadLightClickListener;
import app.ui.common.ImmersiveDialogBuilder;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.BannerItem;
import com.zennolia.projectx.ui.home.BannerAdapter;
import com.zennolia.projectx.ui.home.HomeDeviceAdapter;
import com.zennolia.projectx.ui.home.HomeFragment;

import java.util.Arrays;

public final class HomeBannerDialogObserver implements Observer
{
    /**
     * Chooses the branch in onChanged, and also decides which type the emitted value is cast to.
     */
    public final int kind;

    public final HomeFragment fragment;

    public HomeBannerDialogObserver(HomeFragment param1Object, int param1Int) 
    {
        this.kind = param1Int;
        this.fragment = param1Object;
    }

    public final void onChanged(Object paramObject)
    {
        // Case 0 has no body, so it falls out of the switch into the banner code below. The
        // default branch returns before reaching that code.
        switch (this.kind)
        {
            default:
                HomeFragment homeFragment = fragment;
                HomeDeviceAdapter.DeviceItem deviceItem = (HomeDeviceAdapter.DeviceItem)paramObject;
                // Inflated with no parent, because the dialog, not a view group, takes the view.
                View view = homeFragment.getLayoutInflater().inflate(R.layout.dialog_delete_device_check, null);
                ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(homeFragment.requireContext());
                immersiveDialogBuilder.setView(view);
                // Back presses and outside taps do not close the dialog, so one of the two buttons
                // must close it.
                immersiveDialogBuilder.setCancelable(false);
                // The dialog is shown first, and both listeners then receive it so either button
                // can dismiss it.
                AlertDialog dialog = immersiveDialogBuilder.show();
                ((Button)view.findViewById(R.id.btn_right)).setOnClickListener(new HomeClickListener(0, homeFragment, dialog));
                ((Button)view.findViewById(R.id.btn_left)).setOnClickListener(new HeadLightClickListener(homeFragment, deviceItem , dialog, 1));
                return;
            case 0:
        }
        HomeFragment homeFragment1 = fragment;
        BannerItem[] bannerItem = (BannerItem[])paramObject;
        BannerAdapter bannerAdapter = homeFragment1.adapter;
        // Arrays.asList returns a fixed-size list backed by the emitted array instead of a copy.
        bannerAdapter.banners = Arrays.asList(bannerItem);
        // Tell the adapter's observers that every item has changed
        int itemCount = bannerAdapter.getItemCount();
        bannerAdapter.notifyItemRangeChanged(0, itemCount, null);
    }
}
