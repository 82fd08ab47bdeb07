package app.zalvevio;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import relation.KeyRequest;

import java.util.Objects;

/**
 * Mode 0 reloads the pager items when it receives true. Any other mode passes the Boolean straight
 * to refreshPanel.
 */
public final class ZalveVioStateObserver
    implements Observer
{

    public ZalveVioStateObserver(ZalveVioFragment rocklightfragment, int i)
    {
        mode = i;
        fragment = rocklightfragment;
    }

    @Override
    public void onChanged(Object obj)
    {
        ZalveVioFragment rocklightfragment = fragment;
        switch(mode)
        {
        case 0:
        {
            Boolean flag = (Boolean)obj;
            // Only true reloads the items. false leaves the current pager contents untouched.
            if(flag.booleanValue())
            {
                KeyRequest keyrequest = rocklightfragment.getViewModel().deviceInfo.getValue();
                // deviceInfo must already hold a value when true arrives. Otherwise this throws
                // before setItems runs.
                Objects.requireNonNull(keyrequest);
                rocklightfragment.pagerAdapter.setCurrentName(keyrequest.getCurrentState().name);
            }
            return;
        }
        default:
        {
            boolean flag = ((Boolean)obj).booleanValue();
            rocklightfragment.applyLightLayout(flag);
            return;
        }
        }
    }

    public final int mode;
    public final ZalveVioFragment fragment;
}
