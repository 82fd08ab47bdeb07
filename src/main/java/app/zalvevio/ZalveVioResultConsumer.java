/*
 * Consumes RxJava results for ZalveVioPlayViewModel, and the mode fixed at construction picks the
 * branch. Modes 0 and 1 report errors through messageEvent, and mode 1 drops messages that mention
 * not connected. Any other mode takes a KeyRequest and copies its config and current state into
 * the view model. It then sets speed and brightness from whichever pattern is active and decides
 * whether controls are enabled, before updateIdleTimer runs.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;

import relation.KeyRequest;
import lighting.LightMode;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import java.util.Objects;

public final class ZalveVioResultConsumer
    implements Consumer
{

    public ZalveVioResultConsumer(ZalveVioPlayViewModel rocklightplayviewmodel, int i)
    {
        mode = i;
        handler = rocklightplayviewmodel;
    }

    @Override
    public void accept(Object obj)
    {
        switch(mode)
        {
        case 0: // '\0'
        {
            Throwable throwable = (Throwable)obj;
            handler.messageEvent.post(throwable.getMessage());
            return;
        }

        case 1: // '\001'
        {
            Throwable throwable = (Throwable)obj;
            String message = throwable.getMessage();
            // A throwable with no message is reported like any other error.
            // Errors whose message mentions "not connected" are dropped without a message.
            if(Objects.isNull(message) || !message.contains("not connected"))
                handler.messageEvent.post(throwable.getMessage());
            return;
        }

        default:
        {
            boolean flag = true;
            KeyRequest keyrequest = (KeyRequest)obj;
            ZalveVioConfig rocklightconfig = keyrequest.zalveVioConfig;
            // These three timer fields are written before updateIdleTimer is called at the end of
            // this branch.
            handler.timerEnabled = rocklightconfig.flag;
            handler.lastPosition = rocklightconfig.colorB;
            handler.lastDuration = rocklightconfig.colorD;
            ZalveVioState state = keyrequest.getCurrentState();
            handler.zalveVio.setValue(state);
            LightMode customMode = state.altPattern;
            ZalveVioPlayViewModel rocklightplayviewmodel = handler;
            // A null altPattern means the main speed and duration are used. Otherwise the alt
            // values are used and controls are always disabled.
            if(customMode == null)
            {
                // Stored values are shifted down by one before posting. For example, a speed of 5
                // is posted as 4.
                rocklightplayviewmodel.speed.setValue(Integer.valueOf(state.speed - 1));
                handler.brightness.setValue(Integer.valueOf(state.duration - 1));
                // Controls stay enabled only when the pattern is MUSIC and an LED is enabled. Any
                // other case clears the flag.
                if(state.pattern != LightMode.MUSIC || !state.hasEnabledLed())
                    flag = false;
            } else
            {
                rocklightplayviewmodel.speed.setValue(Integer.valueOf(state.altSpeed - 1));
                handler.brightness.setValue(Integer.valueOf(state.altDuration - 1));
                flag = false;
            }
            // The same flag drives both controlsEnabled and brightnessSending, so the two match
            // after each update.
            handler.controlsEnabled.setValue(Boolean.valueOf(flag));
            handler.brightnessSending.set(flag);
            handler.updateIdleTimer();
            return;
        }
        }
    }

    public final ZalveVioPlayViewModel handler;
    public final int mode;
}
