/*
 * Counts outstanding operation tokens and turns the count into a three-step loading state: the
 * first token posts PENDING and starts a 500 ms timer, the timer moves to LOADING only if tokens
 * are still held, and the last release cancels the timer and posts IDLE. acquire refuses while
 * busy, hold never refuses, and each token's release reaches dispatchState at most once through
 * its listener. Every counter change happens under the manager's lock.
 */
package connection;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Busy guard of one screen: a user operation takes a ConnectionState before it starts and releases
 * it when its chain ends, so a second tap while one is running is dropped. liveState drives the
 * loading dialog: STATE_IDLE hides it, STATE_LOADING shows it once an operation has run longer
 * than LOADING_DELAY_MS, STATE_PENDING is the short wait in between (no dialog for quick replies).
 */
public final class ConnectionManager {

    public static final long LOADING_DELAY_MS = 500L;

    public final MutableLiveData<ConnectionStatus> liveState = new MutableLiveData<>(ConnectionStatus.STATE_IDLE);

    /** Tokens handed out and not yet released. */
    public int holders;
    public Disposable loadingTimer;

    /** A token for a new operation, or null while another one holds this guard. */
    public synchronized ConnectionState acquire() {
        // Example: with one operation running, holders is 1, so a second tap gets null.
        if (holders > 0) {
            return null;
        }
        return hold();
    }

    /** A token even while busy (operations the app starts itself, e.g. the sync after a connect). */
    public synchronized ConnectionState hold() {
        holders++;
        // Only the step from 0 to 1 posts PENDING and starts the timer; nested holds (holders 2,
        // 3, ...) rely on the timer already running.
        if (holders == 1) {
            liveState.postValue(ConnectionStatus.STATE_PENDING);
            // Completable.timer fires on RxJava's computation scheduler, which is why showLoading
            // uses postValue rather than setValue.
            loadingTimer = Completable.timer(LOADING_DELAY_MS, TimeUnit.MILLISECONDS).subscribe(this::showLoading);
        }
        return new ConnectionState(token -> dispatchState(this, token));
    }

    public synchronized boolean isIdle() {
        return holders == 0;
    }

    public synchronized void showLoading() {
        // The timer can fire just as the last token is released; checking holders under the lock
        // keeps a finished operation from showing the dialog.
        if (holders > 0) {
            liveState.postValue(ConnectionStatus.STATE_LOADING);
        }
    }

    /** Called once per token when its operation ends. */
    public static void dispatchState(ConnectionManager manager, ConnectionState state) {
        synchronized (manager) {
            // Keeps a stray release from driving the count below zero.
            if (manager.holders == 0) {
                return;
            }
            manager.holders--;
            // Example: acquire, then release 200 ms later. The timer is disposed before its 500 ms
            // and the state goes from PENDING to IDLE, so no dialog appears.
            if (manager.holders == 0) {
                Disposable timer = manager.loadingTimer;
                manager.loadingTimer = null;
                if (timer != null) {
                    timer.dispose();
                }
                manager.liveState.postValue(ConnectionStatus.STATE_IDLE);
            }
        }
    }

    /** dispatchState under the names the lambda groups call it by. */
    public static void notifyStatus(ConnectionManager manager, ConnectionState state) {
        dispatchState(manager, state);
    }

    public static void applyState(ConnectionManager manager, ConnectionState state) {
        dispatchState(manager, state);
    }

    /** StateListener as some lambda groups implement it. */
    public interface StatusListener {
        void onStatusChanged(ConnectionState state);
    }

    /** Status of the guard, matched by ordinal by the screens (0 hide the dialog, 2 show it). */
    public enum ConnectionStatus {
        STATE_IDLE,
        STATE_PENDING,
        STATE_LOADING
    }

    public interface StateListener {
        void onStateChanged(ConnectionState state);
    }

    /** One operation's hold on the guard; release() may be called more than once. */
    public static final class ConnectionState {

        public final StateListener listener;
        public boolean released;

        public ConnectionState(StateListener listener) {
            this.listener = listener;
        }

        public void release() {
            synchronized (this) {
                if (released) {
                    return;
                }
                released = true;
            }
            // The flag flips under the token's own lock, but the listener runs outside it, so a
            // second release returns early and the manager is decremented once per token.
            listener.onStateChanged(this);
        }
    }
}
