package app.menu;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.ui.listeners.DialogActionClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;

public final class MenuDimmerKeypadObserver implements Observer {
    public final int branch;
    public final MenuDimmerForKeypadFragment fragment;

    public MenuDimmerKeypadObserver(final MenuDimmerForKeypadFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    /**
     * branch decides what o holds: 0 expects a String shown in a Snackbar, any other value expects
     * a device state.
     */
    @Override
    public final void onChanged(final Object o) {
        switch (branch) {
            case 0:
                Snackbar.h(fragment.e0(), (String) o).i();
                return;
            default:
                // Tell the user the keypad was disconnected with a non-cancelable dialog
                if (o == DeviceState.STATE_DISCONNECTED) {
                    Context context = fragment.d0();
                    int theme = androidx.appcompat.app.b_2.g(context, androidx.appcompat.app.b_2.g(context, 0));
                    Context themedContext = new ContextThemeWrapper(context, theme);
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    ja.a_2 style = ja.a_2.a(themedContext);
                    new sa.f_2(themedContext, style.a, style.b, style.c);
                    androidx.appcompat.app.b_2.a_2 builder = new aa.c_2(themedContext);
                    builder.a.m = false;
                    builder.g(R.string.label_keypad_disconnected);
                    builder.b(R.string.msg_keypad_disconnected);
                    builder.f(fragment.z(R.string.label_confirm_upper), new DialogActionClickListener(fragment, 7));
                    builder.h();
                }
                return;
        }
    }
}
