/*
 * Observer that passes LiveData updates on to a WCSettingListFragment, with the handling chosen by
 * the kind fixed at construction. Kind 0 passes the value to the fragment's onFlagChanged as a
 * Boolean. Every other kind waits for the disconnected device state, then builds and shows a
 * dialog with a single confirm button on the fragment's context.
 */
package app.nav.args;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.support.DialogClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;

public final class WCSettingListObserver implements Observer {
    public final int kind;
    public final WCSettingListFragment fragment;

    public WCSettingListObserver(WCSettingListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        WCSettingListFragment wCSettingListFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast assumes the observed data holds Boolean values; any other type throws
                // ClassCastException.
                wCSettingListFragment.onFlagChanged((Boolean) obj);
                return;
            // Every kind other than 0 lands here; the check below compares by reference, so only
            // that exact DeviceState constant opens the dialog, and any other value, including
            // null, is ignored.
            default:
                // Tell the user that the rock light has disconnected.
                if (obj == DeviceState.STATE_DISCONNECTED) {
                    Context context = wCSettingListFragment.requireContext();
                    // The theme is resolved twice, starting from 0, and the result becomes the
                    // wrapper context used by the inflater, the screen size lookup and the
                    // builder.
                    int themeResId = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                    Context themedContext = new ContextThemeWrapper(context, themeResId);
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(themedContext);
                    new ViewScaler(themedContext, screenSize.width, screenSize.height, screenSize.density);
                    ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(themedContext);
                    immersiveDialogBuilder.setCancelable(false);
                    immersiveDialogBuilder.setTitle(R.string.label_rock_light_disconnected);
                    immersiveDialogBuilder.setMessage(R.string.msg_rock_light_disconnected);
                    // The button text comes from the fragment's resources, and its click goes to a
                    // DialogClickListener bound to this fragment.
                    immersiveDialogBuilder.setPositiveButton(wCSettingListFragment.getString(R.string.label_confirm_upper), new DialogClickListener(wCSettingListFragment, 9));
                    immersiveDialogBuilder.show();
                }
                return;
        }
    }
}
