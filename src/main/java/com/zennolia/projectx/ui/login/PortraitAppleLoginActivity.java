/*
 * Shows a centred progress spinner and, one second after every resume, runs DeferredActionRunnable
 * on the main thread. The pending timer lives in one atomic slot, and both onPause and
 * onBackPressed take it out and dispose it. Leaving the screen within that second therefore
 * cancels the step, and the next resume starts a fresh one-second wait. A result launcher
 * registered at construction delivers its results to MultiCallback.
 */
package com.zennolia.projectx.ui.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import f3.g_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.action.DeferredActionRunnable;

import app.devicesetup.MultiCallback;

public class PortraitAppleLoginActivity extends AppCompatActivity {

    public static final int requestCode;

    public final androidx.activity.result.ActivityResultLauncher signInLauncher;

    public final AtomicReference<io.reactivex.rxjava3.disposables.Disposable> pendingSubscription = new AtomicReference<>();

    static {
        requestCode = 0;
    }

    @Override
    public final void onBackPressed() {
        // Cancels a timer that has not fired yet before normal back handling runs.
        io.reactivex.rxjava3.disposables.Disposable pendingAction = pendingSubscription.getAndSet(null);
        if (pendingAction != null) {
            pendingAction.dispose();
        }

        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        // Leaving the foreground cancels the pending timer, so each resume restarts the full
        // one-second wait.
        io.reactivex.rxjava3.disposables.Disposable pendingAction = pendingSubscription.getAndSet(null);
        if (pendingAction != null) {
            pendingAction.dispose();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Start the sign-in one second after the activity is shown
        AtomicReference<io.reactivex.rxjava3.disposables.Disposable> reference = pendingSubscription;
        // Completable.timer fires on RxJava's computation scheduler, and observeOn moves the
        // completion to the main thread before the deferred action runs.
        io.reactivex.rxjava3.core.Completable delay = io.reactivex.rxjava3.core.Completable.timer(1L, TimeUnit.SECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(new x3.b_2(18), new DeferredActionRunnable(this, 7));
        delay.subscribe(observer);
        // Stores the timer so onPause or onBackPressed can dispose it.
        reference.getAndSet(observer);
    }

    public PortraitAppleLoginActivity() {
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity is created.
        g_2 contract = new g_2();
        signInLauncher = registerForActivityResult(contract, new MultiCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is built in code: a wrap-content progress bar centred in a FrameLayout that
        // fills the window.
        ProgressBar progressBar = new ProgressBar(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(progressBar, params);

        setContentView(frameLayout);
    }
}
