package app.zalvevio;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import relation.KeyRequest;

import java.util.Objects;

/**
 * Mode 0 puts the current group's name in the rename field when renaming opens (true). Any other
 * mode passes the Boolean straight to applyLightLayout.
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
            // Only true sets the name. false leaves the rename field untouched.
            if(flag.booleanValue())
            {
                KeyRequest keyrequest = rocklightfragment.getViewModel().deviceInfo.getValue();
                // deviceInfo must already hold a value when true arrives. Otherwise this throws
                // before setCurrentName runs.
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
