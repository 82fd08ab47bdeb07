package com.zennolia.projectx.ui.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import f.h_2;

import app.state.g_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.action.i0_2;

import app.devicesetup.d0_2;

/**
 * Shows only a centred progress bar. The sign-in starts one second after each resume and is
 * cancelled on pause or back.
 */
public class PortraitAppleLoginActivity extends h_2 {

    public static final int requestCode;

    public final androidx.activity.result.d_2 signInLauncher;

    public final AtomicReference<wa.c_2> pendingSubscription = new AtomicReference<>();

    static {
        requestCode = 0;
    }

    @Override
    public final void onBackPressed() {
        // getAndSet(null) empties the slot, so the delayed start is disposed at most once when
        // both back and pause happen.
        wa.c_2 pendingAction = pendingSubscription.getAndSet(null);
        if (pendingAction != null) {
            pendingAction.d();
        }

        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        // The same atomic take-and-clear as in onBackPressed, so neither path disposes the
        // observer twice.
        wa.c_2 pendingAction = pendingSubscription.getAndSet(null);
        if (pendingAction != null) {
            pendingAction.d();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Start the sign-in one second after the activity is shown
        AtomicReference<wa.c_2> reference = pendingSubscription;
        va.a_2 delay = va.a_2.u(1L, TimeUnit.SECONDS).o(ua.c_2.a());
        cb.d_2 observer = new cb.d_2(new i0_2(this, 7), new x3.b_2(18));
        delay.b(observer);
        // The observer is stored so onPause can cancel the delay before it fires. Android always
        // calls onPause before the next onResume, so that clears the slot first.
        reference.getAndSet(observer);
    }

    public PortraitAppleLoginActivity() {
        g_2 contract = new g_2();
        // The sign-in launcher is registered during construction, before onCreate runs.
        signInLauncher = (androidx.activity.result.d_2) I(new d0_2(this, 1), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgressBar progressBar = new ProgressBar(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(progressBar, params);

        setContentView(frameLayout);
    }
}
