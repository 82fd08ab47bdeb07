/*
 * Handles callbacks for ZalveVioPlayViewModel from RxJava error streams and from an
 * AudioVisualizer selection listener. accept and test post a Throwable's message to messageEvent,
 * and test then returns true. onSelected replaces the contents of brightnessQueue with the newly
 * selected value.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import audio.AudioVisualizer;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import java.util.concurrent.LinkedBlockingQueue;

public final class ZalveVioQueueHandler
    implements Consumer, AudioVisualizer.IntSelectionListener, Predicate
{

    public ZalveVioQueueHandler(ZalveVioPlayViewModel rocklightplayviewmodel, int i)
    {
        mode = i;
        handler = rocklightplayviewmodel;
    }

    @Override
    public void onSelected(int i)
    {
        LinkedBlockingQueue<Integer> linkedblockingqueue = handler.brightnessQueue;
        // Clearing first drops any value not yet taken. Example: a queue holding 3 followed by
        // selection 7 is left holding 7.
        linkedblockingqueue.clear();
        linkedblockingqueue.offer(Integer.valueOf(i));
    }

    @Override
    public void accept(Object obj)
    {
        // All three branches post the message the same way, so mode does not change what accept
        // does.
        switch(mode)
        {
        case 0: // '\0'
        {
            Throwable throwable = (Throwable)obj;
            handler.messageEvent.post(throwable.getMessage());
            return;
        }

        case 2: // '\002'
        {
            Throwable throwable = (Throwable)obj;
            handler.messageEvent.post(throwable.getMessage());
            return;
        }

        default:
        {
            Throwable throwable = (Throwable)obj;
            handler.messageEvent.post(throwable.getMessage());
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
