package app.zalvevio;

import app.model.KeyRequest;
import app.mode.LightMode;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import java.util.Objects;

/**
 * Mode 0 reports every error, and mode 1 reports errors except disconnections. Any other mode
 * treats obj as a KeyRequest and publishes its state.
 */
public final class ZalveVioResultConsumer
    implements ya.b_2
{

    public ZalveVioResultConsumer(ZalveVioPlayViewModel rocklightplayviewmodel, int i)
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

        case 1: // '\001'
        {
            Throwable throwable = (Throwable)obj;
            String message = throwable.getMessage();
            // A throwable with no message throws NullPointerException here instead of being
            // reported.
            Objects.requireNonNull(message);
            // Errors whose message mentions "not connected" are dropped without a message.
            if(!message.contains("not connected"))
                handler.messageEvent.send(throwable.getMessage());
            return;
        }

        default:
        {
            boolean flag = true;
            KeyRequest keyrequest = (KeyRequest)obj;
            ZalveVioConfig rocklightconfig = keyrequest.config;
            handler.active = rocklightconfig.active;
            handler.progressSeconds = rocklightconfig.progressSeconds;
            handler.durationSeconds = rocklightconfig.durationSeconds;
            ZalveVioState state = keyrequest.getState();
            handler.stateData.setValue(state);
            LightMode customMode = state.customMode;
            ZalveVioPlayViewModel rocklightplayviewmodel = handler;
            if(customMode == null)
            {
                // The published values are one less than the stored ones. Example: progress 3
                // becomes 2.
                rocklightplayviewmodel.progressData.setValue(Integer.valueOf(state.progress - 1));
                handler.durationData.setValue(Integer.valueOf(state.duration - 1));
                // Ready only with no custom mode, the MUSIC mode and music enabled. A custom mode
                // always forces false.
                if(state.mode != LightMode.MUSIC || !state.musicEnabled)
                    flag = false;
            } else
            {
                rocklightplayviewmodel.progressData.setValue(Integer.valueOf(state.customProgress - 1));
                handler.durationData.setValue(Integer.valueOf(state.customDuration - 1));
                flag = false;
            }
            // readyData and sending always get the same flag before updateVisualizer runs.
            handler.readyData.setValue(Boolean.valueOf(flag));
            handler.sending.set(flag);
            handler.updateVisualizer();
            return;
        }
        }
    }

    public final ZalveVioPlayViewModel handler;
    public final int mode;
}
