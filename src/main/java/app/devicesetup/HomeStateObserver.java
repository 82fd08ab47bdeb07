/*
 * A LiveData observer for HomeFragment whose kind chooses the handler. Kind 0 submits the emitted
 * list to the fragment's pager adapter. Any other kind treats the value as a loading flag: true
 * creates a loading dialog and stores it on the fragment, and false dismisses the stored dialog.
 */
package app.devicesetup;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.AlertDialog;
import app.ui.common.LoadingDialogFactory;

import com.zennolia.projectx.ui.home.HomeFragment;

import java.util.List;

public final class HomeStateObserver implements Observer
{
    public final int kind;

    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment param1Object, int param1Int) 
    {
        this.kind = param1Int;
        this.fragment = param1Object;
    }

    public final void onChanged(Object paramObject)
    {
        switch (this.kind)
        {
            default:
                HomeFragment homeFragment = fragment;
                Boolean bool = (Boolean)paramObject;
                homeFragment.getClass();
                AlertDialog dialogHandle = null;
                // The Boolean is auto-unboxed here, so a null emission throws
                // NullPointerException.
                if (bool)
                {
                    dialogHandle = homeFragment.dialog;
                    // A dialog is created only when none is stored or the stored one is hidden. If
                    // one is already showing, control falls to the false check below, which does
                    // nothing.
                    if (dialogHandle == null || !dialogHandle.isShowing())
                    {
                        homeFragment.dialog = LoadingDialogFactory.createLoadingDialog(homeFragment.requireContext());
                        return;
                    }
                }
                if (!bool)
                {
                    dialogHandle = homeFragment.dialog;
                    // The dismissed dialog stays in homeFragment.dialog, so the next true value
                    // finds it not showing and replaces it.
                    if (dialogHandle != null)
                    dialogHandle.dismiss();
                }
                return;
            // Case 0 is empty and continues to the list handling after the switch.
            case 0:
        }
        HomeFragment homeFragment1 = fragment;
        List list = (List)paramObject;
        homeFragment1.pagerAdapter.submitList(list);
    }
}
