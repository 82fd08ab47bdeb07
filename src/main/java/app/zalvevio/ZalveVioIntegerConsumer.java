/*
 * Handles RxJava callbacks for ZalveVioPlayViewModel, and the mode set at construction chooses
 * what accept does. Mode 0 and test both post the Throwable's message to messageEvent, and test
 * then returns true. Any other mode compares an incoming Integer with the view model's
 * lastDuration and lastPosition to set timerRestart. When the value is below either one, it posts
 * musicLowVoltageEvent, and when it is below lastDuration it also stops playback.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

public final class ZalveVioIntegerConsumer
    implements Consumer, Predicate
{

    public ZalveVioIntegerConsumer(ZalveVioPlayViewModel rocklightplayviewmodel, int i)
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

        default:
        {
            Integer integer = (Integer)obj;
            // A stored value of 0 switches that comparison off. Example: with lastDuration 30, the
            // value 20 stops playback. With lastDuration 0 and lastPosition 15, the value 10 only
            // clears timerRestart.
            if(handler.lastDuration != 0 && integer.intValue() < handler.lastDuration)
            {
                handler.timerRestart = false;
                handler.stopPlayback(true);
            } else
            if(handler.lastPosition != 0 && integer.intValue() < handler.lastPosition)
            {
                handler.timerRestart = false;
            } else
            {
                handler.timerRestart = true;
                // Returning here skips the event post below, which the two other branches share.
                return;
            }
            handler.musicLowVoltageEvent.post(null);
            return;
        }
        }
    }

    @Override
    public boolean test(Object obj)
    {
        Throwable throwable = (Throwable)obj;
        handler.messageEvent.post(throwable.getMessage());
        return true;
    }

    public final ZalveVioPlayViewModel handler;
    public final int mode;
}
