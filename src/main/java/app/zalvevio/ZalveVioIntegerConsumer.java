package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

/**
 * Mode 0 reports errors. Any other mode checks an Integer reading against the playback thresholds.
 */
public final class ZalveVioIntegerConsumer
    implements ya.b_2, ya.e_2
{

    public ZalveVioIntegerConsumer(ZalveVioPlayViewModel rocklightplayviewmodel, int i)
    {
        mode = i;
        handler = rocklightplayviewmodel;
    }

    @Override
    public void b(Object obj)
    {
        switch(mode)
        {
        case 0: // '\0'
        {
            Throwable throwable = (Throwable)obj;
            handler.messageEvent.send(throwable.getMessage());
            return;
        }

        default:
        {
            Integer integer = (Integer)obj;
            // A threshold of 0 disables its check. Below durationSeconds stops playback, and below
            // progressSeconds only clears keepTimer. Either case sends musicLowVoltageEvent.
            // Example: durationSeconds 10 and a reading of 8 stop playback.
            if(handler.durationSeconds != 0 && integer.intValue() < handler.durationSeconds)
            {
                handler.keepTimer = false;
                handler.stopPlayback(true);
            } else
            if(handler.progressSeconds != 0 && integer.intValue() < handler.progressSeconds)
            {
                handler.keepTimer = false;
            } else
            {
                handler.keepTimer = true;
                return;
            }
            handler.musicLowVoltageEvent.send(null);
            return;
        }
        }
    }

    @Override
    public boolean f(Object obj)
    {
        Throwable throwable = (Throwable)obj;
        handler.messageEvent.send(throwable.getMessage());
        return true;
    }

    public final ZalveVioPlayViewModel handler;
    public final int mode;
}
