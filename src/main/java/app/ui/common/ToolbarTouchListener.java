/*
 * Turns a long hold on a view into a delayed action. ACTION_DOWN starts a ten-second timer that,
 * when it fires on the main thread, runs a UiTask built from the toolbar menu listener. ACTION_UP
 * or ACTION_CANCEL disposes the timer, so a shorter press does nothing. The AtomicReference passed
 * in holds the pending timer between the down and the up.
 */
package app.ui.common;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.camera.task.UiTask;
import app.functional.EmptyFunctions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ToolbarTouchListener implements View.OnTouchListener {
    /**
     * Holds the pending timer; null means none is running. It comes from the caller and may be
     * shared with other code.
     */
    public final AtomicReference<Disposable> subscriptionRef;
    public final Toolbar.OnMenuItemClickListener toolbarListener;

    public ToolbarTouchListener(AtomicReference<Disposable> subscriptionRef, Toolbar.OnMenuItemClickListener toolbarListener) {
        this.subscriptionRef = subscriptionRef;
        this.toolbarListener = toolbarListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final AtomicReference<Disposable> subscriptionRef = this.subscriptionRef;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start a ten-second hold timer unless one is already running
                if (subscriptionRef.get() == null) {
                    // observeOn moves completion to the main thread, where the UiTask runs.
                    Completable request = Completable.timer(10L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread());
                    // Errors go to EmptyFunctions.ERROR_CONSUMER, and completion runs the UiTask.
                    CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(EmptyFunctions.ERROR_CONSUMER,
                            new UiTask(toolbarListener, 9));
                    request.subscribe(callbackPair);

                    // The observer is also the Disposable, so storing it lets a later ACTION_UP
                    // cancel the timer.
                    subscriptionRef.getAndSet(callbackPair);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // getAndSet(null) takes the timer and clears the slot in one step. A second UP or
                // CANCEL then finds null and does nothing, and disposing a timer that has already
                // completed has no effect.
                Disposable subscription = subscriptionRef.getAndSet(null);
                if (subscription != null) {
                    subscription.dispose();
                }
                break;
        }

        // Returning true consumes every event, including ACTION_DOWN. The view therefore keeps
        // receiving the rest of the gesture, including the ACTION_UP that cancels the timer.
        return true;
    }
}
